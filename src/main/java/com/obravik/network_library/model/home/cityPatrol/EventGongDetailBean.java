/*
 * Holds the full record of one event as a mutable data holder. It keeps identity and type codes
 * with their display names, state strings, and deadlines and timestamps as unparsed text, plus a
 * map position and three nested lists. The attachment list holds EventGongDetailChildBean entries,
 * the log list holds the nested LogListBean entries, and handlerParams holds LcHandleSelectBean
 * entries. Every accessor reads or writes one field with no validation or conversion, so a field
 * left unset stays null, or zero for the numeric ones. Both this class and LogListBean implement
 * Serializable, so a filled instance can be written out as one object graph.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field through the setters.
 */
public class EventGongDetailBean implements Serializable{
    private String action;
    /**
     * The getter returns the stored list reference itself, not a copy, so mutating the returned
     * list changes this bean. A null here means no list was set, which is not the same as an empty
     * list.
     */
    private List<EventGongDetailChildBean> attachmentList;
    private String blockName;
    private String checkState;
    private String createName;
    private String createNamePhone;
    private String dealLiable;
    private String dealLiableName;
    private String eventDetailState;
    private String eventId;
    private String eventName;
    private String eventNo;
    private String eventState;
    private String eventType;
    private String eventTypeChild;
    private String eventTypeChildName;
    private String eventTypeName;
    private String eventTypeParent;
    /**
     * finishTime, limitDay, limitTime and submitTime are all plain text that nothing here parses
     * or compares, so any deadline or elapsed-time check must convert them first.
     */
    private String finishTime;
    private String isGovernment;
    /**
     * keyAreasEmpNames and keyAreasEmpPhones are one string each, and the bean neither splits them
     * nor checks that they line up with each other.
     */
    private String keyAreasEmpNames;
    private String keyAreasEmpPhones;
    private String keyAreasName;
    private String limitDay;
    private String limitTime;
    private String limitTypeName;
    /**
     * This list is held and returned by reference like attachmentList, and it is null until
     * setLogList is called.
     */
    private List<LogListBean> logList;
    private String positionAddress;
    /**
     * positionLat and positionLon are primitive doubles, so when never set they read 0.0, which
     * cannot be told apart from a real zero coordinate. The two are independent and nothing checks
     * their ranges.
     */
    private double positionLat;
    private double positionLon;
    /**
     * priority and returnState are ints that read 0 when never set, unlike the String fields,
     * which read null.
     */
    private int priority;
    private String projectOrgId;
    private String projectOrgName;
    private int returnState;
    private String submitTime;
    /**
     * Serializing this bean with a non-empty list needs the runtime class of each element to
     * implement Serializable too; otherwise writing fails with NotSerializableException.
     */
    private List<LcHandleSelectBean> handlerParams;

    public String getAction() {
        return action;
    }

    public List<EventGongDetailChildBean> getAttachmentList() {
        return attachmentList;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getCheckState() {
        return checkState;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateNamePhone() {
        return createNamePhone;
    }

    public String getDealLiable() {
        return dealLiable;
    }

    public String getDealLiableName() {
        return dealLiableName;
    }

    public String getEventDetailState() {
        return eventDetailState;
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

    public String getEventState() {
        return eventState;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeChild() {
        return eventTypeChild;
    }

    public String getEventTypeChildName() {
        return eventTypeChildName;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getEventTypeParent() {
        return eventTypeParent;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getIsGovernment() {
        return isGovernment;
    }

    public String getKeyAreasEmpNames() {
        return keyAreasEmpNames;
    }

    public String getKeyAreasEmpPhones() {
        return keyAreasEmpPhones;
    }

    public String getKeyAreasName() {
        return keyAreasName;
    }

    public String getLimitDay() {
        return limitDay;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getLimitTypeName() {
        return limitTypeName;
    }

    public List<LogListBean> getLogList() {
        return logList;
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

    public int getPriority() {
        return priority;
    }

    public String getProjectOrgId() {
        return projectOrgId;
    }

    public String getProjectOrgName() {
        return projectOrgName;
    }

    public int getReturnState() {
        return returnState;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAttachmentList(List<EventGongDetailChildBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateNamePhone(String createNamePhone) {
        this.createNamePhone = createNamePhone;
    }

    public void setDealLiable(String dealLiable) {
        this.dealLiable = dealLiable;
    }

    public void setDealLiableName(String dealLiableName) {
        this.dealLiableName = dealLiableName;
    }

    public void setEventDetailState(String eventDetailState) {
        this.eventDetailState = eventDetailState;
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

    public void setEventState(String eventState) {
        this.eventState = eventState;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeChild(String eventTypeChild) {
        this.eventTypeChild = eventTypeChild;
    }

    public void setEventTypeChildName(String eventTypeChildName) {
        this.eventTypeChildName = eventTypeChildName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setEventTypeParent(String eventTypeParent) {
        this.eventTypeParent = eventTypeParent;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setIsGovernment(String isGovernment) {
        this.isGovernment = isGovernment;
    }

    public void setKeyAreasEmpNames(String keyAreasEmpNames) {
        this.keyAreasEmpNames = keyAreasEmpNames;
    }

    public void setKeyAreasEmpPhones(String keyAreasEmpPhones) {
        this.keyAreasEmpPhones = keyAreasEmpPhones;
    }

    public void setKeyAreasName(String keyAreasName) {
        this.keyAreasName = keyAreasName;
    }

    public void setLimitDay(String limitDay) {
        this.limitDay = limitDay;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setLimitTypeName(String limitTypeName) {
        this.limitTypeName = limitTypeName;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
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

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProjectOrgId(String projectOrgId) {
        this.projectOrgId = projectOrgId;
    }

    public void setProjectOrgName(String projectOrgName) {
        this.projectOrgName = projectOrgName;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
    /**
     * Returns the stored list itself, which is null until setHandlerParams has been given a list.
     */
    public List<LcHandleSelectBean> getHandlerParams(){
        return handlerParams;
    }

    public void setHandlerParams(List<LcHandleSelectBean> handlerParams) {
        this.handlerParams = handlerParams;
    }

    /**
     * Holds one entry of the event's log. It is static, so it can be created without an enclosing
     * EventGongDetailBean, and it is Serializable on its own; its accessors only copy fields.
     */
    public static class LogListBean implements Serializable {
        private String createDate;
        private String createUserCode;
        private String createUserName;
        /**
         * Each entry carries its own eventNo, and nothing ties it to the enclosing record's
         * eventNo, so the two can differ.
         */
        private String eventNo;
        /**
         * eventOperate and eventOperateName are stored separately, so setting one never updates
         * the other.
         */
        private String eventOperate;
        private String eventOperateName;
        private String id;
        private String realName;
        private String suggestion;
        private String taskName;

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUserCode() {
            return createUserCode;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getEventNo() {
            return eventNo;
        }

        public String getEventOperate() {
            return eventOperate;
        }

        public String getEventOperateName() {
            return eventOperateName;
        }

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public String getTaskName() {
            return taskName;
        }

        /**
         * createDate is kept as text and never parsed, so ordering log entries by time needs a
         * conversion done elsewhere.
         */
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUserCode(String createUserCode) {
            this.createUserCode = createUserCode;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setEventNo(String eventNo) {
            this.eventNo = eventNo;
        }

        public void setEventOperate(String eventOperate) {
            this.eventOperate = eventOperate;
        }

        public void setEventOperateName(String eventOperateName) {
            this.eventOperateName = eventOperateName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
