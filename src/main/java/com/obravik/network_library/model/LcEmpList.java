/*
 * Holds one user entry as nineteen mutable String properties with direct getters and setters and
 * no validation or derived values. Each property is null until its setter runs, and setting one
 * never changes another. Related values, such as the position triple or the duty pair, are only as
 * consistent as the caller makes them.
 */
package com.obravik.network_library.model;

/**
 * 用户列表响应类
 */
public class LcEmpList {

    /**
     * dutyMan and dutyPhone are stored apart; nothing pairs a phone with a name.
     */
    private String dutyMan;
    private String dutyPhone;
    /**
     * employeeId, id, userCode and workNo are separate identifiers, and none is derived from
     * another.
     */
    private String employeeId;
    /**
     * The date is kept as text in whatever form it was set; no parsing or format check happens
     * here.
     */
    private String evaluatDate;
    private String id;
    /**
     * Flag values are Strings, so tests against them compare text; null means the value was never
     * set.
     */
    private String isDri;
    private String isMtm;
    /**
     * orgId and orgName are set separately, so one can be present while the other is null.
     */
    private String orgId;
    private String orgName;
    /**
     * The photo link is stored as given; it is neither checked nor fetched here.
     */
    private String photoUrl;
    /**
     * Address and coordinates are three separate strings, and setting one leaves the others as
     * they were. Latitude and longitude need parsing first; for example,
     * Double.parseDouble("30.25") gives 30.25.
     */
    private String positionAddr;
    private String positionLat;
    private String positionLon;
    private String realName;
    private String typeOfWorker;
    private String userCode;
    private String userContact;
    private String userRank;
    private String workNo;

    public String getDutyMan() {
        return dutyMan;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEvaluatDate() {
        return evaluatDate;
    }

    public String getId() {
        return id;
    }

    public String getIsDri() {
        return isDri;
    }

    public String getIsMtm() {
        return isMtm;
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

    public String getTypeOfWorker() {
        return typeOfWorker;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setDutyMan(String dutyMan) {
        this.dutyMan = dutyMan;
    }

    public void setDutyPhone(String dutyPhone) {
        this.dutyPhone = dutyPhone;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEvaluatDate(String evaluatDate) {
        this.evaluatDate = evaluatDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDri(String isDri) {
        this.isDri = isDri;
    }

    public void setIsMtm(String isMtm) {
        this.isMtm = isMtm;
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

    public void setTypeOfWorker(String typeOfWorker) {
        this.typeOfWorker = typeOfWorker;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
