/*
 * Carries one person's track point, pairing identity fields such as name, work number, rank and
 * organisation with position readings such as coordinates, heading, speed and mileage. Every field
 * is a string that starts null, and the getters and setters only store and return it, so numbers
 * arrive and leave as text.
 */
package com.obravik.network_library.model.track;

import java.io.Serializable;

/**
 * for ( 轨迹人员信息 )
 */
public class EmpTrackBean implements Serializable {

    private String address;
    private String angle;
    /**
     * A time stored as plain text with no parsing, so its format is whatever the sender used.
     */
    private String gpsTime;
    /**
     * Coordinates are text here; a caller that needs numbers must parse them, and
     * Double.parseDouble throws on null or on non-numeric text.
     */
    private String lat;
    private String lng;
    private String mileage;
    private String orgName;
    private String realName;
    private String speed;
    /**
     * Kept separate from mileage; nothing here derives one from the other or checks that they
     * agree.
     */
    private String todayMileage;
    private String userRankName;
    private String workNo;

    public String getAddress() {
        return address;
    }

    public String getAngle() {
        return angle;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public String getUserRankName() {
        return userRankName;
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

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
