/*
 * Carries one list entry as a mutable bean of sixteen String fields, each reached through a plain
 * getter and setter. No field is derived from another or validated, so each starts null and keeps
 * exactly what its setter was given.
 */
package com.obravik.network_library.model;

public class LcLawListBean {


    /**
     * community, department and street each sit beside a matching Name field. The code and its
     * name are set through separate setters, so a caller that changes one must update the other to
     * keep them in step.
     */
    private String community;
    private String communityName;
    private String department;
    private String departmentName;
    /**
     * id, employeeId and userCode are three independent fields, and none is filled from another.
     */
    private String employeeId;
    private String id;
    private String jobName;
    /**
     * Held as text, so leading zeros or a plus sign survive exactly as given; no format check is
     * made.
     */
    private String mobile;
    private String photoUrl;
    private String positionAddr;
    /**
     * Latitude and longitude arrive as text. A caller must parse them and handle null or
     * non-numeric values, since nothing here converts them.
     */
    private String positionLat;
    private String positionLon;
    private String realName;
    private String street;
    private String streetName;
    private String userCode;

    public String getCommunity() {
        return community;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPositionAddr() {
        return positionAddr;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public String getRealName() {
        return realName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPositionAddr(String positionAddr) {
        this.positionAddr = positionAddr;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
