/*
 * Holds one event row inside a statistics list: its creator and handler, times, duration, names,
 * locale and type. Most fields are text kept as received. localeId and eventType are ints that
 * read 0 when unset.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class EventStatisticListItemBean implements Serializable {

    /**
     * createTime and finishTime are Strings, and duration is a separate field kept as set. Nothing
     * here computes the duration from the two times.
     */
    private String createTime;
    private String createUserCode;
    private String createUserName;
    private String duration;
    /**
     * eventCount is a String here but an int in EventStatisticListBean. Summing it needs parsing:
     * Integer.parseInt("3") gives 3, and non-numeric text throws NumberFormatException.
     */
    private String eventCount;
    private String eventId;
    /**
     * eventName and fullEventName are stored independently, and neither is derived from the other.
     */
    private String eventName;
    private String finishTime;
    private String fullEventName;
    /**
     * localeId is an int and defaults to 0, which matches the parent bean's int localeId.
     */
    private int localeId;
    private String localeName;
    /**
     * handleUserCode and handleUserName form a pair, and each setter changes only its own field.
     */
    private String handleUserCode;
    private String handleUserName;
    private int eventType;
    private String eventTypeName;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDuration() {
        return duration;
    }

    public String getEventCount() {
        return eventCount;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getFullEventName() {
        return fullEventName;
    }

    public String getHandleUserCode() {
        return handleUserCode;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public int getLocaleId() {
        return localeId;
    }

    public String getLocaleName() {
        return localeName;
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

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEventCount(String eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFullEventName(String fullEventName) {
        this.fullEventName = fullEventName;
    }

    public void setHandleUserCode(String handleUserCode) {
        this.handleUserCode = handleUserCode;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setLocaleId(int localeId) {
        this.localeId = localeId;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }
}
