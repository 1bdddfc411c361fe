/*
 * Holds one clock record row for a person: identifiers, a real name, a status, an isPoint value
 * and the work and off clock dates, all as strings. Only userCode starts as ""; every other field
 * starts null. Dates are kept as text with no parsing or format check, so any date arithmetic or
 * ordering is up to the caller.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class ClockRecordListBean implements Serializable {
    private String empId;
    private String isPoint;
    private String offClockDate;
    private String realName;
    private String status;
    /**
     * The "" default ends once setUserCode runs, which may store null.
     */
    private String userCode = "";
    private String workClockDate;

    public String getEmpId() {
        return empId;
    }

    public String getIsPoint() {
        return isPoint;
    }

    public String getOffClockDate() {
        return offClockDate;
    }

    public String getRealName() {
        return realName;
    }

    public String getStatus() {
        return status;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWorkClockDate() {
        return workClockDate;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setIsPoint(String isPoint) {
        this.isPoint = isPoint;
    }

    public void setOffClockDate(String offClockDate) {
        this.offClockDate = offClockDate;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWorkClockDate(String workClockDate) {
        this.workClockDate = workClockDate;
    }
}
