/*
 * Serializable pair of a network-layer vehicle-binding result and a list of event results, each
 * set and read on its own; both stay null until their setters run.
 */
package com.obravik.home_module.ui.home.bean;

import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;

import java.io.Serializable;
import java.util.List;

/**
 * 申请任务
 */
public class OrderTaskBean implements Serializable {
    /**
     * 车辆信息
     */
    private GetUserBindVehBean getUserBindVehBean;


    /**
     * 申请任务list
     */
    private List<GetSnowWorkEventBean> list;

    public GetUserBindVehBean getGetUserBindVehBean() {
        return getUserBindVehBean;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to it is seen by
     * every other holder of this bean.
     */
    public List<GetSnowWorkEventBean> getList() {
        return list;
    }

    public void setGetUserBindVehBean(GetUserBindVehBean getUserBindVehBean) {
        this.getUserBindVehBean = getUserBindVehBean;
    }

    public void setList(List<GetSnowWorkEventBean> list) {
        this.list = list;
    }
}
