/*
 * Models one event record as a mutable bean: String fields with plain getters and setters, plus a
 * list of nested attachment beans. A caller or mapper fills it through the setters and reads it
 * back through the getters. No field is computed, checked or defaulted, so everything is null
 * until set. The nested AttachmentVOListBean holds one attachment's text fields the same way and
 * carries its own eventId, which nothing here compares with this record's id.
 */
package com.obravik.network_library.model;

import java.util.List;

public class LcNotCloseEventListBean {

    /**
     * address and positionAddress are separate fields, and neither is copied into the other.
     */
    private String address;
    private String areasId;
    /**
     * Null until setAttachmentVOList runs. The getter and setter pass the same List reference
     * through, so changes made to the returned list are seen by this bean, and an empty list stays
     * distinct from null.
     */
    private List<AttachmentVOListBean> attachmentVOList;
    /**
     * checkState, eventState and timeoutState are free text. No allowed values are enforced, so
     * the caller decides what each string means.
     */
    private String checkState;
    private String createBy;
    /**
     * createDate, submitTime and updateDate hold times as unparsed text. Ordering them or working
     * out a deadline needs parsing by the caller, which must also cope with null.
     */
    private String createDate;
    /**
     * dealLiable pairs with dealLiableName, just as eventType, eventTypeChild and priority pair
     * with their Name fields. Each pair is set through two separate setters, and nothing keeps the
     * two halves in step.
     */
    private String dealLiable;
    private String dealLiableName;
    private String eventIntroduce;
    private String eventName;
    private String eventNo;
    private String eventSource;
    private String eventState;
    private String eventType;
    private String eventTypeChild;
    private String eventTypeChildName;
    private String eventTypeName;
    /**
     * eventTypeParent, eventType and eventTypeChild are three independent strings, and no
     * hierarchy between them is checked here.
     */
    private String eventTypeParent;
    private String id;
    /**
     * Held as a String rather than a boolean, so any text is accepted and the caller must
     * interpret it.
     */
    private String isGovernment;
    /**
     * keyAreasEmpNames and keyAreasEmpPhones are each a single String. The class does not split
     * them, so any list format inside is defined by whoever fills them.
     */
    private String keyAreasEmpNames;
    private String keyAreasEmpPhones;
    private String keyAreasName;
    /**
     * limitDay and limitTime are stored as text and are not combined with submitTime or any other
     * field.
     */
    private String limitDay;
    private String limitTime;
    private String personLiable;
    private String personSubmit;
    private String positionAddress;
    /**
     * Coordinates are text, so parsing and range checks fall to the caller.
     */
    private String positionLat;
    private String positionLon;
    private String priority;
    private String priorityName;
    private String procInstId;
    private String projectId;
    private String submitTime;
    private String timeoutState;
    private String updateDate;

    public String getAddress() {
        return address;
    }

    public String getAreasId() {
        return areasId;
    }

    public List<AttachmentVOListBean> getAttachmentVOList() {
        return attachmentVOList;
    }

    public String getCheckState() {
        return checkState;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDealLiable() {
        return dealLiable;
    }

    public String getDealLiableName() {
        return dealLiableName;
    }

    public String getEventIntroduce() {
        return eventIntroduce;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventNo() {
        return eventNo;
    }

    public String getEventSource() {
        return eventSource;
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

    public String getId() {
        return id;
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

    public String getPersonLiable() {
        return personLiable;
    }

    public String getPersonSubmit() {
        return personSubmit;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public String getPriority() {
        return priority;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getTimeoutState() {
        return timeoutState;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    /**
     * Stores the given reference without copying it, so a list the caller keeps editing also
     * changes this bean. Passing null returns the attachments to the unset state.
     */
    public void setAttachmentVOList(List<AttachmentVOListBean> attachmentVOList) {
        this.attachmentVOList = attachmentVOList;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDealLiable(String dealLiable) {
        this.dealLiable = dealLiable;
    }

    public void setDealLiableName(String dealLiableName) {
        this.dealLiableName = dealLiableName;
    }

    public void setEventIntroduce(String eventIntroduce) {
        this.eventIntroduce = eventIntroduce;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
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

    public void setId(String id) {
        this.id = id;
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

    public void setPersonLiable(String personLiable) {
        this.personLiable = personLiable;
    }

    public void setPersonSubmit(String personSubmit) {
        this.personSubmit = personSubmit;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTimeoutState(String timeoutState) {
        this.timeoutState = timeoutState;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * A static nested type, so instances exist without an outer LcNotCloseEventListBean. Each one
     * holds a single attachment's fields as plain text, all null until set.
     */
    public static class AttachmentVOListBean {

        private String attachmentUrl;
        /**
         * bussinessId and bussinessType use this spelling in the field, the getter and the setter
         * alike, so a rename must cover all three together.
         */
        private String bussinessId;
        private String bussinessType;
        /**
         * Set independently of the outer record's id; nothing here checks that the two match.
         */
        private String eventId;
        private String id;
        private String remark;

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getBussinessId() {
            return bussinessId;
        }

        public String getBussinessType() {
            return bussinessType;
        }

        public String getEventId() {
            return eventId;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setBussinessId(String bussinessId) {
            this.bussinessId = bussinessId;
        }

        public void setBussinessType(String bussinessType) {
            this.bussinessType = bussinessType;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
