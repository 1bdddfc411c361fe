/*
 * Holds the fields of one submitted event, all as Strings, with a getter and setter per field and
 * no checks. Dates, the delete flag and the status are plain text here, so any parsing or
 * formatting happens outside. Every field is null until set.
 */
package com.obravik.network_library.model;

/**
 * 事件提交bean
 */
public class LcEventSubmitBean {

    /**
     * createDate, updateDate and startTime are independent strings. Nothing orders them or
     * refreshes updateDate when another setter runs.
     */
    private String createDate;
    /**
     * A text flag, so compare it as a string; null means it was never set.
     */
    private String delFlag;
    private String eventCode;
    /**
     * Status is stored as given, with no check against a list of allowed values.
     */
    private String eventStatus;
    private String id;
    private String positionAddress;
    private String projectId;
    private String remark;
    /**
     * reportPersonCode and reportPersonName are set separately, so one can be present without the
     * other.
     */
    private String reportPersonCode;
    private String reportPersonName;
    private String startTime;
    private String updateDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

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

    public String getProjectId() {
        return projectId;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportPersonCode() {
        return reportPersonCode;
    }

    public String getReportPersonName() {
        return reportPersonName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportPersonCode(String reportPersonCode) {
        this.reportPersonCode = reportPersonCode;
    }

    public void setReportPersonName(String reportPersonName) {
        this.reportPersonName = reportPersonName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
