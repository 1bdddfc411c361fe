/*
 * Holds one record of text fields describing a past task step, with one getter and one setter per
 * field. Nothing is computed or checked, so values come out exactly as they were set or
 * deserialized. Every field is a String, so dates, durations, mileage and flags arrive as raw
 * text, and any parsing or comparison happens in the caller. Because the class is Serializable, a
 * whole record can be passed between components as one object.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * deserialize.
 */
public class HistTaskListBean implements Serializable {

    /**
     * Every field starts as null until its setter runs, so callers must null-check a getter's
     * result before calling String methods on it.
     */
    private String activityName;
    private String applyUserId;
    private String applyUserName;
    private String applyUserPhone;
    private String comment;
    private String createDate;
    /**
     * delFlag is plain text, not a boolean. The class gives no meaning to its value and compares
     * nothing against it.
     */
    private String delFlag;
    /**
     * duration, endTime and the date fields are stored as given with no format enforced, so
     * ordering them by string comparison is only correct if every value shares one fixed-width
     * layout.
     */
    private String duration;
    private String endTime;
    private String finalExamDate;
    private String id;
    private String itemContent;
    /**
     * maintainMileage is text, so numeric work needs parsing first. Compared as strings, "9" sorts
     * after "10".
     */
    private String maintainMileage;
    private String manufactorId;
    private String manufactorName;
    private String materialContent;
    private String operatorName;
    private String processOperate;
    private String updateDate;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserPhone() {
        return applyUserPhone;
    }

    public void setApplyUserPhone(String applyUserPhone) {
        this.applyUserPhone = applyUserPhone;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFinalExamDate() {
        return finalExamDate;
    }

    public void setFinalExamDate(String finalExamDate) {
        this.finalExamDate = finalExamDate;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters do no validation: null, empty or duplicate ids are all stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getMaintainMileage() {
        return maintainMileage;
    }

    public void setMaintainMileage(String maintainMileage) {
        this.maintainMileage = maintainMileage;
    }

    public String getManufactorId() {
        return manufactorId;
    }

    public void setManufactorId(String manufactorId) {
        this.manufactorId = manufactorId;
    }

    public String getManufactorName() {
        return manufactorName;
    }

    public void setManufactorName(String manufactorName) {
        this.manufactorName = manufactorName;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getProcessOperate() {
        return processOperate;
    }

    public void setProcessOperate(String processOperate) {
        this.processOperate = processOperate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
