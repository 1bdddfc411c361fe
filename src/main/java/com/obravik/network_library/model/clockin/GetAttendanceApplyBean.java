/*
 * Pairs a dictionary code with its name; both are strings exposed through getters only, with no
 * setters.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetAttendanceApplyBean implements Serializable {
    private String dicCode;
    private String dicName;

    public String getDicCode() {
        return dicCode;
    }

    public String getDicName() {
        return dicName;
    }
}
