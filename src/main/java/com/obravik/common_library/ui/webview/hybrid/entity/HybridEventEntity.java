/*
 * Serializable holder for one event record, covering area, location, description, photos, handler
 * and source fields, plus two related lists. It has no logic: each getter returns the stored field
 * and each setter replaces it, so lists are shared by reference rather than copied. Java
 * serialization of an instance succeeds only if every non-null list and its elements are
 * serializable too.
 */
package com.obravik.common_library.ui.webview.hybrid.entity;

import com.obravik.network_library.model.home.quality.EvaluateToEventBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.QualityAreaBean;

import java.io.Serializable;
import java.util.List;

public class HybridEventEntity implements Serializable {
    /**
     * Every field without an initializer starts as null.
     */
    private String areasId;
    private String areasName;
    /**
     * Held by reference, so changing the list after setPhotoList changes what this entity holds.
     */
    private List<InspectionWorkBean.PhotoListBean> photoList;
    private String positionAddress;
    private String eventIntroduce;
    /**
     * Also held by reference and null until set.
     */
    private List<QualityAreaBean.ReliableListBean> reliableList;
    //处理人Id
    private String handlerId;
    private String handlerName;
    /**
     * Starts as an empty string rather than null, so readers and toString see '' until a code is
     * set.
     */
    private String handlerUserCode = "";
    private String sourceType;
    /**
     * Same empty-string default; it becomes null only if a caller sets null.
     */
    private String eventType="";
    private String eventId;
    private String sourceId;
    private String evaluateType;
    /**
     * Preset display name kept when no caller sets one; setEventTypeName overwrites it, including
     * with null.
     */
    private String eventTypeName="品质事件";
    /**
     * Coordinates are stored as strings with no parsing or range check, and either one may be null
     * independently.
     */
    private String positionLon;
    private String positionLat;
    /**
     * A string flag rather than a boolean; this class never interprets its value.
     */
    private String isCustomize;
    /**
     * Defaults to null, unlike the string defaults above, so readers must check it before
     * iterating.
     */
    private List<EvaluateToEventBean> newData;

    public String getAreasId() {
        return areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventIntroduce() {
        return eventIntroduce;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getHandlerUserCode() {
        return handlerUserCode;
    }

    public String getIsCustomize() {
        return isCustomize;
    }

    public List<EvaluateToEventBean> getNewData() {
        return newData;
    }

    public List<InspectionWorkBean.PhotoListBean> getPhotoList() {
        return photoList;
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

    public List<QualityAreaBean.ReliableListBean> getReliableList() {
        return reliableList;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventIntroduce(String eventIntroduce) {
        this.eventIntroduce = eventIntroduce;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setHandlerUserCode(String handlerUserCode) {
        this.handlerUserCode = handlerUserCode;
    }

    public void setIsCustomize(String isCustomize) {
        this.isCustomize = isCustomize;
    }

    public void setNewData(List<EvaluateToEventBean> newData) {
        this.newData = newData;
    }

    public void setPhotoList(List<InspectionWorkBean.PhotoListBean> photoList) {
        this.photoList = photoList;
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

    public void setReliableList(List<QualityAreaBean.ReliableListBean> reliableList) {
        this.reliableList = reliableList;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        // Prints all nineteen fields. Null fields appear as null, and each list renders through
        // its own toString, so its elements appear as their types print them.
        return "HybridEventEntity{" +
                "areasId='" + areasId + '\'' +
                ", areasName='" + areasName + '\'' +
                ", photoList=" + photoList +
                ", positionAddress='" + positionAddress + '\'' +
                ", eventIntroduce='" + eventIntroduce + '\'' +
                ", reliableList=" + reliableList +
                ", handlerId='" + handlerId + '\'' +
                ", handlerName='" + handlerName + '\'' +
                ", handlerUserCode='" + handlerUserCode + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", eventType='" + eventType + '\'' +
                ", eventId='" + eventId + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", evaluateType='" + evaluateType + '\'' +
                ", eventTypeName='" + eventTypeName + '\'' +
                ", positionLon='" + positionLon + '\'' +
                ", positionLat='" + positionLat + '\'' +
                ", isCustomize='" + isCustomize + '\'' +
                ", newData=" + newData +
                '}';
    }
}
