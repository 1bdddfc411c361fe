/*
 * Carries one row of an event list as a Serializable holder in which every field is a String, set
 * and read through matching accessors. Nothing here parses, validates or links fields, so times,
 * durations, flags and codes keep whatever text they were given, and each field starts as null.
 * Callers that need numbers, dates or booleans must convert the text themselves and handle null.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

/**
 * With only String fields, an instance goes through Java object serialization as it is. Adding a
 * field of a non-serializable type would make writing it fail with NotSerializableException.
 */
public class SafeEventListBean implements Serializable {
    /**
     * createTime and finishTime are plain text. Comparing or sorting them as times needs parsing
     * by the caller, since String order matches time order only for fixed-width formats.
     */
    private String createTime;
    /**
     * The create-user fields and the deal-user fields are separate triples of code, flag and name.
     * No method keeps a code in step with its name, so updating one leaves the others as they
     * were.
     */
    private String createUserCode;
    private String createUserFlag;
    private String createUserName;
    /**
     * dealFlag and dealFlagName are stored apart, as are importantLevel and importantLevelName. A
     * caller that changes one of a pair must set the other too, or the two will disagree.
     */
    private String dealFlag;
    private String dealFlagName;
    private String dealUserCode;
    private String dealUserFlag;
    private String dealUserName;
    /**
     * duration and overDuration are text, so arithmetic or comparison needs parsing first, and a
     * null or non-numeric value will make that parsing throw.
     */
    private String duration;
    /**
     * eventId and eventNo are independent fields, and nothing here ties one to the other.
     */
    private String eventId;
    private String eventNo;
    private String finishTime;
    private String importantLevel;
    private String importantLevelName;
    private String overDuration;
    /**
     * overDurationFlag is not derived from overDuration, so it keeps its last set value even if
     * overDuration changes.
     */
    private String overDurationFlag;
    private String positionAddress;
    /**
     * readOnly is a String rather than a boolean, so a check on it must compare text, and null
     * stays distinct from any set value.
     */
    private String readOnly;
    private String selfCheckId;
    private String siteDetail;
    private String timeLimit;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserFlag() {
        return createUserFlag;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDealFlag() {
        return dealFlag;
    }

    public String getDealFlagName() {
        return dealFlagName;
    }

    public String getDealUserCode() {
        return dealUserCode;
    }

    public String getDealUserFlag() {
        return dealUserFlag;
    }

    public String getDealUserName() {
        return dealUserName;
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

    public String getFinishTime() {
        return finishTime;
    }

    public String getImportantLevel() {
        return importantLevel;
    }

    public String getImportantLevelName() {
        return importantLevelName;
    }

    public String getOverDuration() {
        return overDuration;
    }

    public String getOverDurationFlag() {
        return overDurationFlag;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public String getSelfCheckId() {
        return selfCheckId;
    }

    public String getSiteDetail() {
        return siteDetail;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserFlag(String createUserFlag) {
        this.createUserFlag = createUserFlag;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDealFlag(String dealFlag) {
        this.dealFlag = dealFlag;
    }

    public void setDealFlagName(String dealFlagName) {
        this.dealFlagName = dealFlagName;
    }

    public void setDealUserCode(String dealUserCode) {
        this.dealUserCode = dealUserCode;
    }

    public void setDealUserFlag(String dealUserFlag) {
        this.dealUserFlag = dealUserFlag;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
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

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setImportantLevel(String importantLevel) {
        this.importantLevel = importantLevel;
    }

    public void setImportantLevelName(String importantLevelName) {
        this.importantLevelName = importantLevelName;
    }

    public void setOverDuration(String overDuration) {
        this.overDuration = overDuration;
    }

    public void setOverDurationFlag(String overDurationFlag) {
        this.overDurationFlag = overDurationFlag;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public void setSelfCheckId(String selfCheckId) {
        this.selfCheckId = selfCheckId;
    }

    public void setSiteDetail(String siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
