/*
 * Represents one map item that carries both facility fields and vehicle fields. These include its
 * position as text, an alarm value, task fields, type strings, online and capability flags, and
 * optional nested detail objects. QueryCoreDataBean keeps separate lists of these for facilities
 * and vehicles. The accessors only store and return fields.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class QueryCoreChildBean implements Serializable {

    /**
     * A primitive int that reads 0 until set; no range or meaning is defined here.
     */
    private int alarm;
    private String completionRate;
    private String deviceType;
    private FacDetailBean facDetail;
    private String facilityId;
    private String facilityName;
    /**
     * Latitude and longitude are strings, so plotting needs parsing, and the caller must check for
     * null or malformed text before converting.
     */
    private String lat;
    private String lon;
    /**
     * The primitive flags online, collectTransport and smartBucket default to false, so a missing
     * value reads as offline, not collect-transport and not a smart bucket.
     */
    private boolean online;
    private String taskId;
    private String taskName;
    private String taskType;
    private String type;
    private String vehId;
    private boolean collectTransport;
    private boolean smartBucket;
    private String license;
    /**
     * The three detail objects are independent references, each null until set. Nothing ties which
     * one is present to type, deviceType or taskType, so callers must null-check the one they
     * read.
     */
    private GarbageVehDetailBean garbageVehDetail;
    private QueryCoreCarDetailBean vehDetail;

    public int getAlarm() {
        return alarm;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public FacDetailBean getFacDetail() {
        return facDetail;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getType() {
        return type;
    }

    public String getVehId() {
        return vehId;
    }

    public boolean isOnline() {
        return online;
    }
    /**
     * These boolean getters use the is prefix, giving the JavaBeans property names smartBucket and
     * collectTransport.
     */
    public boolean isSmartBucket() {
        return smartBucket;
    }

    public boolean isCollectTransport() {
        return collectTransport;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFacDetail(FacDetailBean facDetail) {
        this.facDetail = facDetail;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSmartBucket(boolean smartBucket) {
        this.smartBucket = smartBucket;
    }

    public void setCollectTransport(boolean collectTransport) {
        this.collectTransport = collectTransport;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public void setVehDetail(QueryCoreCarDetailBean vehDetail) {
        this.vehDetail = vehDetail;
    }

    /**
     * Returns the stored reference itself, so changes made through it show in this bean.
     */
    public QueryCoreCarDetailBean getVehDetail() {
        return vehDetail;
    }

    public GarbageVehDetailBean getGarbageVehDetail() {
        return garbageVehDetail;
    }

    public void setGarbageVehDetail(GarbageVehDetailBean garbageVehDetail) {
        this.garbageVehDetail = garbageVehDetail;
    }
}
