/*
 * Holds thirteen string fields, each initialised to an empty string. A fresh instance therefore
 * never returns null from its getters unless a setter is later passed null.
 */
package com.obravik.network_library.model.maintain;

import java.io.Serializable;

/**
 * @Description 维保资讯
 */
public class MaintainBean implements Serializable {
    /**
     * fileDirectoryCode :
     * id :
     * isUserCollected :
     * maintainCaseName :
     * maintainCaseStatus :
     * maintainCaseStatusName :
     * maintainCaseType :
     * maintainCaseTypeName :
     * maintainCaseUrl :
     * mediaType :
     * mediaTypeName :
     * publishTime :
     * publishUser :
     */

    private String fileDirectoryCode = "";
    /**
     * id is a string initialised to "", so an unset id reads as an empty value rather than null.
     */
    private String id = "";
    /**
     * isUserCollected is text rather than a boolean. Callers must compare its string value, and an
     * unset field reads as "" rather than a false value.
     */
    private String isUserCollected = "";
    private String maintainCaseName = "";
    /**
     * The status and type fields each have a separate ...Name field beside them. The two are set
     * independently, and nothing in this class keeps a value and its name consistent, so updating
     * only one leaves them out of step.
     */
    private String maintainCaseStatus = "";
    private String maintainCaseStatusName = "";
    private String maintainCaseType = "";
    private String maintainCaseTypeName = "";
    /**
     * maintainCaseUrl is stored exactly as given and is not checked to be a well-formed address.
     */
    private String maintainCaseUrl = "";
    private String mediaType = "";
    private String mediaTypeName = "";
    /**
     * publishTime is plain text. Sorting by it needs parsing, because string order matches time
     * order only for fixed-width layouts.
     */
    private String publishTime = "";
    private String publishUser = "";

    public String getFileDirectoryCode() {
        return fileDirectoryCode;
    }

    public String getId() {
        return id;
    }

    public String getIsUserCollected() {
        return isUserCollected;
    }

    public String getMaintainCaseName() {
        return maintainCaseName;
    }

    public String getMaintainCaseStatus() {
        return maintainCaseStatus;
    }

    public String getMaintainCaseStatusName() {
        return maintainCaseStatusName;
    }

    public String getMaintainCaseType() {
        return maintainCaseType;
    }

    public String getMaintainCaseTypeName() {
        return maintainCaseTypeName;
    }

    public String getMaintainCaseUrl() {
        return maintainCaseUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaTypeName() {
        return mediaTypeName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublishUser() {
        return publishUser;
    }

    /**
     * Every setter accepts null. Null overrides the empty-string default and makes the matching
     * getter return null, so the no-null guarantee holds only while no null is passed in.
     */
    public void setFileDirectoryCode(String fileDirectoryCode) {
        this.fileDirectoryCode = fileDirectoryCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUserCollected(String isUserCollected) {
        this.isUserCollected = isUserCollected;
    }

    public void setMaintainCaseName(String maintainCaseName) {
        this.maintainCaseName = maintainCaseName;
    }

    public void setMaintainCaseStatus(String maintainCaseStatus) {
        this.maintainCaseStatus = maintainCaseStatus;
    }

    public void setMaintainCaseStatusName(String maintainCaseStatusName) {
        this.maintainCaseStatusName = maintainCaseStatusName;
    }

    public void setMaintainCaseType(String maintainCaseType) {
        this.maintainCaseType = maintainCaseType;
    }

    public void setMaintainCaseTypeName(String maintainCaseTypeName) {
        this.maintainCaseTypeName = maintainCaseTypeName;
    }

    public void setMaintainCaseUrl(String maintainCaseUrl) {
        this.maintainCaseUrl = maintainCaseUrl;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaTypeName(String mediaTypeName) {
        this.mediaTypeName = mediaTypeName;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }
}
