/*
 * Holds one in-progress event as String properties plus one boolean follow flag, each exposed
 * through a plain getter and setter. Coordinates here are Strings, and nothing validates or links
 * the fields.
 */
package com.obravik.network_library.model;

/**
 * 进行中事件列表Bean
 */
public class LcEventIngListBean {

    private String eventCode;
    private String id;
    /**
     * lat and lon are text, so code that needs numbers must parse them; null means they were never
     * set.
     */
    private String lat;
    private String lon;
    private String positionAddress;
    private String remark;
    private String reportPersonName;
    private String sampleNum;
    private String startTime;
    /**
     * A primitive boolean, so it defaults to false, and an unset flag cannot be told apart from an
     * explicit false.
     */
    private boolean userIsFollowup;

    public String getEventCode() {
        return eventCode;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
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

    public String getSampleNum() {
        return sampleNum;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Follows the JavaBeans is-prefix for boolean getters, which yields the name isUserIsFollowup.
     */
    public boolean isUserIsFollowup() {
        return userIsFollowup;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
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

    public void setSampleNum(String sampleNum) {
        this.sampleNum = sampleNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserIsFollowup(boolean userIsFollowup) {
        this.userIsFollowup = userIsFollowup;
    }
}
