/*
 * Describes one employee row of the list HttpService.getOvertimePostEmpList returns; the reply
 * values have getters only, and checked is the one field callers can change.
 */
package com.obravik.network_library.model.substitute;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class OvertimePostEmpListBean implements Serializable {
    private String date;
    private String employeeId;
    private String hours;
    private String realName;
    private String status;
    /**
     * hours and surplusHours are Strings, so any sum or comparison between them needs parsing
     * first.
     */
    private String surplusHours;
    /**
     * A primitive boolean, so it starts false until setChecked or the filled data changes it.
     */
    private boolean checked;

    public String getDate() {
        return date;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getHours() {
        return hours;
    }

    public String getRealName() {
        return realName;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplusHours() {
        return surplusHours;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
