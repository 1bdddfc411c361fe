/*
 * Holds one employee's location snapshot together with identity and contact details: grid id,
 * latitude and longitude, a vcpGpsTime string, and an online status. Every field is a string that
 * starts null and passes through its accessor unchanged, so numeric and time values stay unparsed
 * and no status values are enforced.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class EmpStaticEntityBean implements Serializable {
    private String empId;
    private String empName;
    private String empType;
    private String gridId;
    /**
     * Coordinates are strings, so callers must parse them before plotting or comparing; an unset
     * position reads as null rather than 0.
     */
    private String lat;
    private String lon;
    /**
     * The online status is a free-form string rather than a boolean, so its values are whatever
     * the setter receives.
     */
    private String onlineStatus;
    private String orgName;
    private String photoUrl;
    private String userContact;
    private String userRankName;
    private String vcpGpsTime;
    /**
     * workNo is held separately from empId, and neither is checked for uniqueness.
     */
    private String workNo;

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpType() {
        return empType;
    }

    public String getGridId() {
        return gridId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getVcpGpsTime() {
        return vcpGpsTime;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setVcpGpsTime(String vcpGpsTime) {
        this.vcpGpsTime = vcpGpsTime;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
