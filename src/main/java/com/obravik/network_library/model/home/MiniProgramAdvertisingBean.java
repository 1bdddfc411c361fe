/*
 * Holds one advertising entry as fifteen text fields, each with its own getter and setter, plus a
 * toString that prints them all. Every field is kept as a String, including times such as
 * publishTime and expireTime. Nothing here parses or validates a value, so any input, null
 * included, is stored and returned unchanged. The class implements Serializable, so an instance
 * can go through Java serialization together with its String fields.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class MiniProgramAdvertisingBean implements Serializable {
    private String defaultUrl;
    private String expireTime;
    private String id;
    /**
     * miniMProgramPhotoUrl is a separate field from miniProgramPhotoUrl, with its own getter and
     * setter, and both appear in toString. Setting one leaves the other untouched.
     */
    private String miniMProgramPhotoUrl;
    private String miniProgramBigPhotoUrl;
    private String miniProgramId;
    private String miniProgramNarrowPhotoUrl;
    private String miniProgramPhotoUrl;
    private String miniProgramTitle;
    private String miniProgramType;
    private String miniProgramUrl;
    private String phoneNumber;
    /**
     * publishTime and expireTime are plain text, so comparing them as moments needs parsing by the
     * caller; nothing here checks that one comes before the other.
     */
    private String publishTime;
    private String remark;
    private String urlRedirectType;

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public String getMiniMProgramPhotoUrl() {
        return miniMProgramPhotoUrl;
    }

    public String getMiniProgramBigPhotoUrl() {
        return miniProgramBigPhotoUrl;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getMiniProgramNarrowPhotoUrl() {
        return miniProgramNarrowPhotoUrl;
    }

    public String getMiniProgramPhotoUrl() {
        return miniProgramPhotoUrl;
    }

    public String getMiniProgramTitle() {
        return miniProgramTitle;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getMiniProgramUrl() {
        return miniProgramUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrlRedirectType() {
        return urlRedirectType;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMiniMProgramPhotoUrl(String miniMProgramPhotoUrl) {
        this.miniMProgramPhotoUrl = miniMProgramPhotoUrl;
    }

    public void setMiniProgramBigPhotoUrl(String miniProgramBigPhotoUrl) {
        this.miniProgramBigPhotoUrl = miniProgramBigPhotoUrl;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setMiniProgramNarrowPhotoUrl(String miniProgramNarrowPhotoUrl) {
        this.miniProgramNarrowPhotoUrl = miniProgramNarrowPhotoUrl;
    }

    public void setMiniProgramPhotoUrl(String miniProgramPhotoUrl) {
        this.miniProgramPhotoUrl = miniProgramPhotoUrl;
    }

    public void setMiniProgramTitle(String miniProgramTitle) {
        this.miniProgramTitle = miniProgramTitle;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setMiniProgramUrl(String miniProgramUrl) {
        this.miniProgramUrl = miniProgramUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrlRedirectType(String urlRedirectType) {
        this.urlRedirectType = urlRedirectType;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declarations, starting with id and
        // ending with phoneNumber, and every one of the fifteen is included. A null field is
        // concatenated as the word null inside quotes. With only id set to "7", the output begins
        // MiniProgramAdvertisingBean{id='7', miniProgramTitle='null', and a field holding the
        // literal text "null" prints the same way. Quotes inside values are not escaped, so the
        // text is for reading, not for parsing back.
        return "MiniProgramAdvertisingBean{" +
                "id='" + id + '\'' +
                ", miniProgramTitle='" + miniProgramTitle + '\'' +
                ", miniProgramType='" + miniProgramType + '\'' +
                ", miniProgramPhotoUrl='" + miniProgramPhotoUrl + '\'' +
                ", miniProgramUrl='" + miniProgramUrl + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", remark='" + remark + '\'' +
                ", defaultUrl='" + defaultUrl + '\'' +
                ", miniProgramBigPhotoUrl='" + miniProgramBigPhotoUrl + '\'' +
                ", miniMProgramPhotoUrl='" + miniMProgramPhotoUrl + '\'' +
                ", miniProgramNarrowPhotoUrl='" + miniProgramNarrowPhotoUrl + '\'' +
                ", urlRedirectType='" + urlRedirectType + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
