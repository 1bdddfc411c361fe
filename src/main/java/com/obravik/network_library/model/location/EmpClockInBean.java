/*
 * Describes one employee clock-in record: who punched in (id, name, work number, rank,
 * organization, contact), the duty type and time, where it happened, and the attached photos. All
 * values pass through their accessors unchanged; nothing is validated or derived, and no link is
 * kept between a type code and its display name. GetEmpWorkDetailsBean holds a list of these
 * records.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;
import java.util.List;

public class EmpClockInBean implements Serializable {
    /**
     * The duty time is kept as received; no format is imposed.
     */
    private String dutyTime;
    private String dutyType;
    private String dutyTypeName;
    private String empId;
    private String empName;
    /**
     * The list is stored and returned by reference, so a caller that changes the list returned by
     * getImgUrls also changes this bean; it is null until set.
     */
    private List<String> imgUrls;
    private String orgName;
    private String photoUrl;
    private String positionAddress;
    /**
     * Latitude and longitude are strings here, unlike the double coordinates in
     * GetSnowWorkEventBean, so they must be parsed before use and may be null or non-numeric.
     */
    private String positionLat;
    private String positionLon;
    private String userContact;
    private String userRankName;
    private String workNo;

    public String getDutyTime() {
        return dutyTime;
    }

    public String getDutyType() {
        return dutyType;
    }

    public String getDutyTypeName() {
        return dutyTypeName;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setDutyTime(String dutyTime) {
        this.dutyTime = dutyTime;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public void setDutyTypeName(String dutyTypeName) {
        this.dutyTypeName = dutyTypeName;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
