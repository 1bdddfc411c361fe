/*
 * Holds one day's status entry for a user as five text fields (remark, rest, status, timeDate and
 * userCode), each null until its setter runs.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class GetDayStatusListBean implements Serializable {
    private String remark;
    /**
     * rest and status are plain strings, and nothing here restricts their values or their format.
     */
    private String rest;
    private String status;
    /**
     * timeDate is kept as text, and no date parsing or format check happens here.
     */
    private String timeDate;
    private String userCode;

    public String getRemark() {
        return this.remark;
    }

    public String getRest() {
        return this.rest;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTimeDate() {
        return this.timeDate;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
