/*
 * Carries one feedback entry for an alarm: its alarm id, creation time and creator name, a
 * handling-type code with its display name, a remark, picture URLs and a source type. Every field
 * is private, starts as null and is read or written directly by its accessors, with no checks or
 * cross-field logic. AlarmDetail holds one of these in a field.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class AlarmFeedbackInfoBean implements Serializable {
    private String alarmId;
    private String createTime;
    private String createUserName;
    private String feedbackHandleType;
    private String feedbackHandleTypeName;
    private String remark;
    /**
     * The list is stored and returned by reference, so changes made through getPictureUrlList, or
     * to the list passed in, show up in this bean. It is null, not empty, until set.
     */
    private List<String> pictureUrlList;
    private String sourceType;

    public String getAlarmId() {
        return alarmId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getFeedbackHandleType() {
        return feedbackHandleType;
    }

    public String getFeedbackHandleTypeName() {
        return feedbackHandleTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setFeedbackHandleType(String feedbackHandleType) {
        this.feedbackHandleType = feedbackHandleType;
    }

    public void setFeedbackHandleTypeName(String feedbackHandleTypeName) {
        this.feedbackHandleTypeName = feedbackHandleTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPictureUrlList(List<String> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
