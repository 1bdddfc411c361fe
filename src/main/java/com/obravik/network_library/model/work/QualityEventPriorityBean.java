/*
 * Pairs a priorityCode with a priorityName, each readable and settable; it is the row type of the
 * list HttpService.getQualityEventPriority returns.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class QualityEventPriorityBean implements Serializable {
    private String priorityCode;
    private String priorityName;

    public String getPriorityCode() {
        return priorityCode;
    }

    public void setPriorityCode(String priorityCode) {
        this.priorityCode = priorityCode;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }
}
