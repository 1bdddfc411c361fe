/*
 * Holds two counts, one abnormal and one alert, as strings set and read through plain accessors.
 * Both start as null, unlike the empty-string defaults in AlarmCountBean.
 */
package com.obravik.network_library.model.notice;

import java.io.Serializable;

public class AlarmCountsBean implements Serializable {

    private String alarmAbnormalCount;
    private String alarmAlertCount;

    public String getAlarmAbnormalCount() {
        return alarmAbnormalCount;
    }

    public String getAlarmAlertCount() {
        return alarmAlertCount;
    }

    public void setAlarmAbnormalCount(String alarmAbnormalCount) {
        this.alarmAbnormalCount = alarmAbnormalCount;
    }

    public void setAlarmAlertCount(String alarmAlertCount) {
        this.alarmAlertCount = alarmAlertCount;
    }
}
