/*
 * Describes one followed event: String event fields, a boolean follow flag and a list of
 * EmployeeInfoListBean entries, each holding the details of one person. The outer object is filled
 * field by field through setters, and the employee list is kept and returned by reference.
 * Employee coordinates are doubles, unlike the String coordinates in the other beans here, so they
 * need no parsing but default to 0.0.
 */
package com.obravik.network_library.model;

import java.util.List;

/**
 * 关注事件详情
 */
public class LcFollowEventListBean {

    private String eventCode;
    private String eventStatus;
    private String id;
    private String positionAddress;
    private String remark;
    private String reportPersonName;
    private String startTime;
    /**
     * A primitive boolean, so it reads false both when the event is not followed and when the flag
     * was never set.
     */
    private boolean userIsFollowup;
    /**
     * Null until set, so callers check for null before iterating.
     */
    private List<EmployeeInfoListBean> employeeInfoList;

    public String getEventCode() {
        return eventCode;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public String getId() {
        return id;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportPersonName() {
        return reportPersonName;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isUserIsFollowup() {
        return userIsFollowup;
    }

    /**
     * Returns the same list object the bean holds, so adding or removing entries through it
     * changes this bean.
     */
    public List<EmployeeInfoListBean> getEmployeeInfoList() {
        return employeeInfoList;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportPersonName(String reportPersonName) {
        this.reportPersonName = reportPersonName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserIsFollowup(boolean userIsFollowup) {
        this.userIsFollowup = userIsFollowup;
    }

    public void setEmployeeInfoList(List<EmployeeInfoListBean> employeeInfoList) {
        this.employeeInfoList = employeeInfoList;
    }

    /**
     * Static nested, so entries can be created with new
     * LcFollowEventListBean.EmployeeInfoListBean() without an outer bean.
     */
    public static class EmployeeInfoListBean {

        private String address;
        /**
         * angle and direction are separate strings, and neither is computed from the other.
         */
        private String angle;
        private String direction;
        private String employeeId;
        /**
         * followupTime and gpsTime are text timestamps stored as given, with no parsing or
         * ordering check.
         */
        private String followupTime;
        private String gpsTime;
        /**
         * Kept as a String, so a test for the main entry compares text; null means not set.
         */
        private String isMain;
        /**
         * Primitive doubles default to 0.0, so an entry whose position was never set reads as lat
         * 0.0, lon 0.0. That cannot be told apart from a real reading at that point.
         */
        private double lat;
        private double lon;
        private String orgName;
        private String photoUrl;
        private String realName;
        /**
         * userCode and usercode differ only in case and are two separate fields with their own
         * getters and setters. Writing one leaves the other unchanged, so callers must read the
         * one that was filled.
         */
        private String userCode;
        private String userContact;
        /**
         * Holds the rank as a name in text; no rank code field is kept in this entry.
         */
        private String userRankName;
        private String usercode;
        private String workNo;

        public String getAddress() {
            return address;
        }

        public String getAngle() {
            return angle;
        }

        public String getDirection() {
            return direction;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getFollowupTime() {
            return followupTime;
        }

        public String getGpsTime() {
            return gpsTime;
        }

        public String getIsMain() {
            return isMain;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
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

        public String getUserCode() {
            return userCode;
        }

        public String getUserContact() {
            return userContact;
        }

        public String getUserRankName() {
            return userRankName;
        }

        /**
         * Reads the lower-case usercode field, not userCode.
         */
        public String getUsercode() {
            return usercode;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public void setFollowupTime(String followupTime) {
            this.followupTime = followupTime;
        }

        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }

        public void setIsMain(String isMain) {
            this.isMain = isMain;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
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

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setUserContact(String userContact) {
            this.userContact = userContact;
        }

        public void setUserRankName(String userRankName) {
            this.userRankName = userRankName;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }
    }
}
