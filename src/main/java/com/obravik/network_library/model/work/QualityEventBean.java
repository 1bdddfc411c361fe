/*
 * Carries one quality event record: id, number, state and type codes with their display names,
 * creator and handler details, a location with coordinates, and a list of nested reliable entries.
 * Every String field starts as an empty string, so reading an unset text field yields "" rather
 * than null. Numeric fields start at 0, the flags at false and reliableList at null. Getters and
 * setters read and write the fields directly, with no checks. The nested ReliableListBean keeps
 * its own area id, id, name and user code, and its text fields default to null.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives the serialized form's identity from the class
 * structure. Adding, removing or retyping a field therefore stops instances serialized before the
 * change from being read back.
 */
public class QualityEventBean implements Serializable {

    /**
     * areaId : 0
     * areaName :
     * createTime : string
     * createUserCode :
     * createUserFlag : true
     * createUserName :
     * duration :
     * eventId : 0
     * eventNo :
     * eventState : 0
     * eventStateName :
     * eventType : 0
     * eventTypeName :
     * handleFlag : true
     * handleUserCode :
     * handleUserName :
     * localeId : 0
     * localeName :
     * positionAddress :
     * positionLat : 0
     * positionLon : 0
     * priorityName :
     * reliableList : [{"areaId":0,"reliableId":0,"reliableName":"","reliableUserCode":""}]
     * reliableUserCode :
     * reliableUserName :
     * fullEventName string
     * eventName string
     */

    private int areaId;
    /**
     * Because the text fields default to "", callers can call String methods or concatenate them
     * without a null check on an object built with the no-argument constructor. A setter given
     * null still stores null, since none of them substitutes a default.
     */
    private String areaName = "";
    private String createTime = "";
    private String createUserCode = "";
    private boolean createUserFlag;
    private String createUserName = "";
    private String duration = "";
    /**
     * eventId, eventState and eventType are ints here, whereas WorkCycleEventBean holds same-named
     * values as Strings. Moving a value between the two needs a conversion such as
     * Integer.parseInt, which throws NumberFormatException on an empty or non-numeric string.
     */
    private int eventId;
    private String eventNo = "";
    /**
     * The numeric state and its text in eventStateName are stored independently, and nothing here
     * keeps them in step, so setting one leaves the other unchanged.
     */
    private int eventState;
    private String eventStateName = "";
    private int eventType;
    private String eventTypeName = "";
    private boolean handleFlag;
    private String handleUserCode = "";
    private String handleUserName = "";
    private int localeId;
    private String localeName = "";
    private String positionAddress = "";
    /**
     * Coordinates default to 0.0, so an event whose position was never set reads as latitude 0.0,
     * longitude 0.0. A caller must use other data to tell that apart from a real location.
     */
    private double positionLat;
    private double positionLon;
    private String priorityName = "";
    private String reliableUserCode = "";
    private String reliableUserName = "";
    /**
     * fullEventName and eventName are separate values, and no method here builds one from the
     * other.
     */
    private String fullEventName = "";
    private String eventName = "";
    /**
     * Stays null until setReliableList is called. After that, getReliableList returns the same
     * list object that was passed in, so changes made through either reference are seen by both.
     */
    private List<ReliableListBean> reliableList;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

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

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventNo() {
        return eventNo;
    }

    public int getEventState() {
        return eventState;
    }

    public String getEventStateName() {
        return eventStateName;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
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

    public String getPositionAddress() {
        return positionAddress;
    }

    public double getPositionLat() {
        return positionLat;
    }

    public double getPositionLon() {
        return positionLon;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public List<ReliableListBean> getReliableList() {
        return reliableList;
    }

    public String getReliableUserCode() {
        return reliableUserCode;
    }

    public String getReliableUserName() {
        return reliableUserName;
    }

    public boolean isCreateUserFlag() {
        return createUserFlag;
    }

    public boolean isHandleFlag() {
        return handleFlag;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserFlag(boolean createUserFlag) {
        this.createUserFlag = createUserFlag;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setEventState(int eventState) {
        this.eventState = eventState;
    }

    public void setEventStateName(String eventStateName) {
        this.eventStateName = eventStateName;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setFullEventName(String fullEventName) {
        this.fullEventName = fullEventName;
    }

    public void setHandleFlag(boolean handleFlag) {
        this.handleFlag = handleFlag;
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

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setPositionLat(double positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(double positionLon) {
        this.positionLon = positionLon;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    /**
     * Stores the given reference as is, null included, and replaces any earlier list.
     */
    public void setReliableList(List<ReliableListBean> reliableList) {
        this.reliableList = reliableList;
    }

    public void setReliableUserCode(String reliableUserCode) {
        this.reliableUserCode = reliableUserCode;
    }

    public void setReliableUserName(String reliableUserName) {
        this.reliableUserName = reliableUserName;
    }

    /**
     * This nested type differs from com.obravik.network_library.model.ReliableListBean, which
     * QualityLocalListBean uses; lists of one cannot be assigned to the other.
     */
    public static class ReliableListBean implements Serializable {
        /**
         * areaId : 0
         * reliableId : 0
         * reliableName :
         * reliableUserCode :
         */

        private int areaId;
        /**
         * Unlike the outer class, the nested text fields have no initializer and so start as null,
         * while areaId and reliableId start at 0.
         */
        private int reliableId;
        private String reliableName;
        private String reliableUserCode;

        public int getAreaId() {
            return areaId;
        }

        public int getReliableId() {
            return reliableId;
        }

        public String getReliableName() {
            return reliableName;
        }

        public String getReliableUserCode() {
            return reliableUserCode;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setReliableId(int reliableId) {
            this.reliableId = reliableId;
        }

        public void setReliableName(String reliableName) {
            this.reliableName = reliableName;
        }

        public void setReliableUserCode(String reliableUserCode) {
            this.reliableUserCode = reliableUserCode;
        }
    }
}
