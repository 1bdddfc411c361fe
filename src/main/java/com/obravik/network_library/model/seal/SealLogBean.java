/*
 * Carries seventeen String properties, each read and written only through its own getter and
 * setter, with no validation, conversion or links between fields. No call order is required, and
 * every field is null until its setter runs.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

/**
 * Being Serializable with no explicit serialVersionUID, the runtime derives one from the class
 * shape, so adding, removing or renaming a field breaks reading of instances serialized before the
 * change.
 */
public class SealLogBean implements Serializable {

    /**
     * Flag-like values such as this are held as text, not boolean, so callers must compare string
     * contents with equals and handle null when the value was never set.
     */
    private String isSelf;
    private String appointSealFlag;
    private String status;
    /**
     * Counts are stored as String, so arithmetic needs parsing first; Integer.parseInt throws
     * NumberFormatException on null, empty or non-numeric text, for example "3" parses to 3 but ""
     * fails.
     */
    private String useImagesCount;
    private String leftCount;
    private String qiAttachCount;
    private String businessStatus;
    private String taskStatus;
    private String nodeName;
    private String isShowQiyuesuo;
    /**
     * The start, end and duration values are independent text; nothing here checks that start
     * precedes end or derives duration from them, so the three can disagree.
     */
    private String endTime;
    private String startTime;
    private String duration;
    private String approveUserName;
    private String taskComments;
    private String taskKey;
    private String taskName;


    /**
     * Each getter returns the stored reference as is, which is null for any field whose setter was
     * never called.
     */
    public String getAppointSealFlag() {
        return appointSealFlag;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getIsShowQiyuesuo() {
        return isShowQiyuesuo;
    }

    public String getLeftCount() {
        return leftCount;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getQiAttachCount() {
        return qiAttachCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskComments() {
        return taskComments;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getUseImagesCount() {
        return useImagesCount;
    }

    /**
     * Each setter overwrites the field with whatever it receives, including null or an empty
     * string, without any checks.
     */
    public void setAppointSealFlag(String appointSealFlag) {
        this.appointSealFlag = appointSealFlag;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setIsShowQiyuesuo(String isShowQiyuesuo) {
        this.isShowQiyuesuo = isShowQiyuesuo;
    }

    public void setLeftCount(String leftCount) {
        this.leftCount = leftCount;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setQiAttachCount(String qiAttachCount) {
        this.qiAttachCount = qiAttachCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskComments(String taskComments) {
        this.taskComments = taskComments;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUseImagesCount(String useImagesCount) {
        this.useImagesCount = useImagesCount;
    }
}
