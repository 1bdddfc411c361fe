/*
 * Holds one employee row inside the clock-in statistics lists: employee id and name, organization
 * id and name, photo URL, user code and a num value. Every field is a String that stays null until
 * set, and the class has no equals or hashCode, so duplicate rows in a list are not detected here.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class GetClockStatisticsItemBean implements Serializable {
    private String empId;
    private String empName;
    /**
     * num is text, so callers that add or sort by it must parse it first.
     */
    private String num;
    private String orgId;
    private String orgName;
    private String photoUrl;
    private String userCode;

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getNum() {
        return num;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
