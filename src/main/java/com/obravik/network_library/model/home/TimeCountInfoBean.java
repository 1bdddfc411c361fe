/*
 * Pairs one employee's identity fields with a single value and its unit, all stored as text
 * through plain accessors. The identity fields are realName, photoUrl, empId, orgName and
 * userCode. value and unit are kept separate, so a display such as "8" with unit "h" has to be
 * joined by the caller. Nothing here formats, parses or checks either one.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class TimeCountInfoBean implements Serializable {

    private String realName;
    private String photoUrl;
    private String empId;
    private String orgName;
    /**
     * value is text, so ordering employees by it needs parsing first. Compared as strings, "10"
     * sorts before "9".
     */
    private String value;
    private String userCode;
    private String unit;

    public String getEmpId() {
        return empId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getValue() {
        return value;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
