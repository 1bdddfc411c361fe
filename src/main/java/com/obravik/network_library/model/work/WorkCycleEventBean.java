/*
 * Holds one cycle event record: id, number, type code and name, event names, creator details, and
 * creation and submission times. Every field is a String that starts null and changes only through
 * its setter, with no parsing or checks.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

/**
 * 周期事件Bean
 */
public class WorkCycleEventBean implements Serializable {
    /**
     * Times are stored as text exactly as given. Comparing two of them with compareTo orders them
     * correctly only when both use the same fixed-width format with the most significant part
     * first.
     */
    private String createTime;
    private String createUserCode;
    private String createUserName;
    /**
     * eventId and eventType are Strings here but ints in QualityEventBean, so copying between the
     * two needs parsing. A null or empty id cannot become an int without a chosen fallback.
     */
    private String eventId;
    private String eventName;
    private String eventNo;
    private String eventType;
    private String eventTypeName;
    private String fullEventName;
    private String submitTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventNo() {
        return eventNo;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getFullEventName() {
        return fullEventName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setFullEventName(String fullEventName) {
        this.fullEventName = fullEventName;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
