/*
 * Holds one clock event tied to a position: address, coordinates, node and time, along with the
 * person's identifiers, job, phone and photo, a result type and a list of image URLs. Every value
 * passes through its setter unchanged. Only clockLat and clockLon start as ""; every other field
 * starts null. Serializable, so the list held in imgUrls must be a serializable implementation at
 * run time for serialization to succeed.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class ClockRecordListByPositionBean implements Serializable{
    private String clockAddress;
    /**
     * Coordinates default to "" rather than "0", unlike the position fields of FacilityInfoBean,
     * so code that parses them must handle an empty value.
     */
    private String clockLat ="";
    private String clockLon="";
    private String clockNode;
    private String clockTime;
    private String empId;
    /**
     * The same list reference is stored and returned, so changes made through getImgUrls or to the
     * list passed into setImgUrls are seen by this bean.
     */
    private List<String> imgUrls;
    private String jobName;
    private String phone;
    private String photoUrl;
    private String realName;
    private String resultType;
    private String userCode;


    public String getClockAddress() {
        return clockAddress;
    }

    public String getClockLat() {
        return clockLat;
    }

    public String getClockLon() {
        return clockLon;
    }

    public String getClockNode() {
        return clockNode;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getEmpId() {
        return empId;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getJobName() {
        return jobName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getResultType() {
        return resultType;
    }

    public String getUserCode() {
        return userCode;
    }


    public void setClockAddress(String clockAddress) {
        this.clockAddress = clockAddress;
    }

    public void setClockLat(String clockLat) {
        this.clockLat = clockLat;
    }

    public void setClockLon(String clockLon) {
        this.clockLon = clockLon;
    }

    public void setClockNode(String clockNode) {
        this.clockNode = clockNode;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Keeps the caller's list without copying; passing null makes getImgUrls return null.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
