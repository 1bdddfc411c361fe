/*
 * Holds one sample-list entry as a mutable bean of twelve String fields, each with a plain getter
 * and setter and no other logic. Nothing is derived or checked, so every field stays null until
 * its setter runs, and a setter given null or empty text stores it as it is.
 */
package com.obravik.network_library.model;

public class LcHTSampleListBean {

    /**
     * Any text is accepted, and no fixed set of status values is enforced, so comparing or
     * interpreting the value is up to the caller.
     */
    private String confirmStatus;
    private String createType;
    private String createUserName;
    private String evaluatingShortTime;
    /**
     * Kept apart from evaluatingShortTime, and no code here ties the two together, so a caller
     * that changes one must change the other itself if both are shown.
     */
    private String evaluatingTime;
    /**
     * Identifiers are plain text, and no link between them is checked. Setting eventId does not
     * change eventCode, and sampleId and sampleCode are likewise independent.
     */
    private String eventCode;
    private String eventId;
    private String photoUrl;
    private String positionAddress;
    private String sampleCode;
    private String sampleId;
    private String sampleName;

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public String getCreateType() {
        return createType;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getEvaluatingShortTime() {
        return evaluatingShortTime;
    }

    public String getEvaluatingTime() {
        return evaluatingTime;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public String getSampleId() {
        return sampleId;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setEvaluatingShortTime(String evaluatingShortTime) {
        this.evaluatingShortTime = evaluatingShortTime;
    }

    public void setEvaluatingTime(String evaluatingTime) {
        this.evaluatingTime = evaluatingTime;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setSampleCode(String sampleCode) {
        this.sampleCode = sampleCode;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }
}
