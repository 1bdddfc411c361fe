/*
 * Holds one employee's details: clock address, coordinates and time, identity fields such as real
 * name, sex, job, org, work number and phone, a result type, a list of image URLs and a list of
 * statistic entries. Each statistic is a nested StatisticsDetailsBean holding a name, type and
 * value as strings. Every field starts null, including both lists, so callers need null checks
 * before iterating. Setters store references as given, so lists passed in stay shared with the
 * caller.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class EmpCountInfoBean implements Serializable {
    private String clockAddress;
    /**
     * Coordinates start null here, unlike the "" defaults in ClockRecordListByPositionBean, so
     * parsing code must handle null for this bean.
     */
    private String clockLat;
    private String clockLon;
    private String clockTime;
    private String empId;
    /**
     * Stored and returned by reference with no copy, so edits through the getter change this
     * bean's list.
     */
    private List<String> imgUrls;
    private String jobName;
    private String orgName;
    private String phone;
    private String photoUrl;
    private String realName;
    private String resultType;
    private String sex;
    /**
     * Elements are StatisticsDetailsBean entries. The list may be null or empty, and the class
     * imposes no rule on duplicates or order.
     */
    private List<StatisticsDetailsBean> statisticsDetails;
    private String userCode;
    private String workNo;

    public String getClockAddress() {
        return clockAddress;
    }

    public String getClockLat() {
        return clockLat;
    }

    public String getClockLon() {
        return clockLon;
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

    public String getOrgName() {
        return orgName;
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

    public String getSex() {
        return sex;
    }

    public List<StatisticsDetailsBean> getStatisticsDetails() {
        return statisticsDetails;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWorkNo() {
        return workNo;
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

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Stores the caller's list reference, so later additions to that list show up through
     * getStatisticsDetails.
     */
    public void setStatisticsDetails(List<StatisticsDetailsBean> statisticsDetails) {
        this.statisticsDetails = statisticsDetails;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    /**
     * A static nested class, so entries can be built without an outer EmpCountInfoBean. val holds
     * text, so reading it as a number needs parsing by the caller.
     */
    public static class StatisticsDetailsBean implements Serializable {
        private String name;
        private String type;
        private String val;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
