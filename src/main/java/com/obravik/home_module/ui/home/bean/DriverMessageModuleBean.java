/*
 * Serializable holder that groups, for one driver-message card, a vehicle label string with two
 * network-layer result objects. Each field is set and read on its own through plain accessors, and
 * none has a default, so any of them stays null until its setter runs.
 */
package com.obravik.home_module.ui.home.bean;

import com.obravik.network_library.model.home.GetVehOilAndAlarmBean;
import com.obravik.network_library.model.home.PersonCardBean;

import java.io.Serializable;

/**
 * 司机
 */
public class DriverMessageModuleBean implements Serializable {

    /**
     * Stored and returned exactly as given, with no formatting or null check.
     */
    private String vehIdName;

    /**
     * 消息提醒
     */
    private PersonCardBean personCardBean;

    /**
     * 机械待办
     */
    private GetVehOilAndAlarmBean getVehOilAndAlarmBean;

    public GetVehOilAndAlarmBean getGetVehOilAndAlarmBean() {
        return getVehOilAndAlarmBean;
    }

    public PersonCardBean getPersonCardBean() {
        return personCardBean;
    }

    public String getVehIdName() {
        return vehIdName;
    }

    public void setGetVehOilAndAlarmBean(GetVehOilAndAlarmBean getVehOilAndAlarmBean) {
        this.getVehOilAndAlarmBean = getVehOilAndAlarmBean;
    }

    public void setPersonCardBean(PersonCardBean personCardBean) {
        this.personCardBean = personCardBean;
    }

    public void setVehIdName(String vehIdName) {
        this.vehIdName = vehIdName;
    }
}
