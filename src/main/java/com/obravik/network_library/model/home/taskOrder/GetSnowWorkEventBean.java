/*
 * Holds one snow-removal work event as a plain data carrier. Every field is private and starts at
 * Java's default: null for strings, 0.0 for doubles, false for booleans. Each field is read and
 * written only through its own getter and setter, with no checks or conversions in between.
 * Nothing ties one field to another, so an id, a state code and its display name can be set
 * independently and disagree. The class is Serializable without declaring a serialVersionUID, so
 * Java derives one from the class shape; adding, removing or retyping a field makes earlier
 * serialized copies fail to load.
 */
package com.obravik.network_library.model.home.taskOrder;

import java.io.Serializable;

/**
 * description：除雪任务
 */
public class GetSnowWorkEventBean implements Serializable {
    /**
     * Identifiers, codes and times are all kept as raw strings and nothing here parses them, so
     * their format is whatever the setter received.
     */
    private String eventId;
    private String eventType;
    private String eventTypeName;
    private String eventState;
    private String eventStateName;
    private String eventNo;
    /**
     * Coordinates are primitive doubles, so an event whose position was never set reports 0.0 for
     * both, and that cannot be told apart from a real zero reading.
     */
    private double positionLat;
    private double positionLon;
    private String positionAddress;
    private String submitTime;
    /**
     * The three flags are primitives defaulting to false, so a value that was never set reads the
     * same as an explicit false.
     */
    private boolean handleFlag;
    private String license;
    private String duration;
    private String handleUserName;
    private boolean overAreaFlag;
    private String projectOrgName;
    private String createTime;
    private String createUserCode;
    private boolean createUserFlag;
    private String createUserName;
    private String exceptionFlagName;
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDuration() {
        return duration;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventNo() {
        return eventNo;
    }

    public String getEventState() {
        return eventState;
    }

    public String getEventStateName() {
        return eventStateName;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getExceptionFlagName() {
        return exceptionFlagName;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getLicense() {
        return license;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public double getPositionLat() {
        return positionLat;
    }

    public double getPositionLon() {
        return positionLon;
    }

    public String getProjectOrgName() {
        return projectOrgName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    /**
     * Boolean getters use the is prefix, so bean-style tools see these as the properties
     * createUserFlag, handleFlag and overAreaFlag.
     */
    public boolean isCreateUserFlag() {
        return createUserFlag;
    }

    public boolean isHandleFlag() {
        return handleFlag;
    }

    public boolean isOverAreaFlag() {
        return overAreaFlag;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserFlag(boolean createUserFlag) {
        this.createUserFlag = createUserFlag;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setEventState(String eventState) {
        this.eventState = eventState;
    }

    public void setEventStateName(String eventStateName) {
        this.eventStateName = eventStateName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setExceptionFlagName(String exceptionFlagName) {
        this.exceptionFlagName = exceptionFlagName;
    }

    public void setHandleFlag(boolean handleFlag) {
        this.handleFlag = handleFlag;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setOverAreaFlag(boolean overAreaFlag) {
        this.overAreaFlag = overAreaFlag;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    /**
     * Any double is stored as given, including NaN or a value outside the latitude range, because
     * no bounds are enforced.
     */
    public void setPositionLat(double positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(double positionLon) {
        this.positionLon = positionLon;
    }

    public void setProjectOrgName(String projectOrgName) {
        this.projectOrgName = projectOrgName;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * equals and hashCode are not overridden, so two beans with identical field values still
     * compare unequal and hash by identity.
     */
    @Override
    public String toString() {
        // Prints all 22 fields, though not in declaration order. String fields are quoted, so a
        // null one prints as 'null', the same as the literal text null; an unset double prints as
        // 0.0 and an unset flag as false.
        return "GetSnowWorkEventBean{" +
                "handleUserName='" + handleUserName + '\'' +
                ", overAreaFlag=" + overAreaFlag +
                ", projectOrgName='" + projectOrgName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUserCode='" + createUserCode + '\'' +
                ", createUserFlag=" + createUserFlag +
                ", createUserName='" + createUserName + '\'' +
                ", duration='" + duration + '\'' +
                ", eventId='" + eventId + '\'' +
                ", eventNo='" + eventNo + '\'' +
                ", eventState='" + eventState + '\'' +
                ", eventStateName='" + eventStateName + '\'' +
                ", eventType='" + eventType + '\'' +
                ", eventTypeName='" + eventTypeName + '\'' +
                ", positionAddress='" + positionAddress + '\'' +
                ", positionLat=" + positionLat +
                ", positionLon=" + positionLon +
                ", submitTime='" + submitTime + '\'' +
                ", handleFlag=" + handleFlag +
                ", license='" + license + '\'' +
                ", exceptionFlagName='" + exceptionFlagName + '\'' +
                ", areaName='" + areaName + '\'' +
                '}';
    }
}
