/*
 * Holds one event record: an attachment list, text fields for dates, names, state, location and
 * priority, and an integer timeout state. Setters store values as given and getters return them,
 * including the list reference, so callers share the same list. Fields start null, and
 * timeoutState starts at 0 until set.
 */
package com.obravik.network_library.model.home.cityPatrol;

import com.obravik.network_library.model.upload.UploadBean;

import java.io.Serializable;
import java.util.List;

public class EventGongBean implements Serializable {
    /**
     * Serializing this object succeeds only if the list implementation and each UploadBean element
     * in it are serializable too.
     */
    private List<UploadBean> attachmentVOList;
    /**
     * Position latitude and longitude are Strings here, so callers must parse them, handling null
     * and non-numeric text, before any numeric use.
     */
    private String createDate, dealLiableName, eventDetailState, eventName, eventNo, id, keyAreasName, personSubmit,
            positionAddress, positionLat, positionLon, priority, priorityName, statusName;
    /**
     * A primitive int, so "never set" and a stored 0 look the same to callers.
     */
    private int timeoutState;

    public List<UploadBean> getAttachmentVOList() {
        return attachmentVOList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDealLiableName() {
        return dealLiableName;
    }

    public String getEventDetailState() {
        return eventDetailState;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventNo() {
        return eventNo;
    }

    /**
     * id and eventNo are separate fields; nothing in this class links or checks one against the
     * other.
     */
    public String getId() {
        return id;
    }

    public String getKeyAreasName() {
        return keyAreasName;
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

    /**
     * priority and priorityName are separate Strings, and setting one does not update the other.
     */
    public String getPriority() {
        return priority;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTimeoutState() {
        return timeoutState;
    }

    public void setAttachmentVOList(List<UploadBean> attachmentVOList) {
        this.attachmentVOList = attachmentVOList;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDealLiableName(String dealLiableName) {
        this.dealLiableName = dealLiableName;
    }

    public void setEventDetailState(String eventDetailState) {
        this.eventDetailState = eventDetailState;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyAreasName(String keyAreasName) {
        this.keyAreasName = keyAreasName;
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

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimeoutState(int timeoutState) {
        this.timeoutState = timeoutState;
    }
}
