/*
 * Describes one uploaded file, the row type of the upload calls in HttpService and ApiService, and
 * also serves as a holder the app fills itself, since most fields have a getter and a setter.
 * workItemID can only be read, while attachmentDuration, duration, fieldName and minUrl can only
 * be set.
 */
package com.obravik.network_library.model.upload;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class UploadBean implements Serializable {
    private String attachmentUrl;
    private String id;
    private String ids;
    private String remark;
    private String url;
    private String workItemID;
    /**
     * A primitive boolean, so it starts false; nothing in this class ties it to any other field.
     */
    private boolean play;
    private String attachmentDuration;
    /**
     * An Integer, not an int, so it can hold null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer duration;
    private String fieldName;
    private String minUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWorkItemID() {
        return workItemID;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setAttachmentDuration(String attachmentDuration) {
        this.attachmentDuration = attachmentDuration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setMinUrl(String minUrl) {
        this.minUrl = minUrl;
    }
}
