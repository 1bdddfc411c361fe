/*
 * Holds one record of five strings, including a date and an address, and exposes them only through
 * getters.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PunchStatisticListBean implements Serializable {
    /**
     * Kept as raw text, so any date comparison or formatting needs the caller to parse it.
     */
    private String dutyDate;
    private String id;
    private String positionAddress;
    private String realName;
    private String workNo;

    public String getDutyDate() {
        return dutyDate;
    }

    public String getId() {
        return id;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getRealName() {
        return realName;
    }

    public String getWorkNo() {
        return workNo;
    }
}
