/*
 * Pairs a priority code with its name; both are strings exposed through getters only, with no
 * setters.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PriorityInfoBean implements Serializable {
    private String priorityCode;
    private String priorityName;

    public String getPriorityCode() {
        return priorityCode;
    }

    public String getPriorityName() {
        return priorityName;
    }
}
