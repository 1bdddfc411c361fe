/*
 * Describes one quality-check area for editing or display: its name and address, evaluation type,
 * position, shape and range, owning organisation, the assigned event handler, and a list of
 * related people in nested ReliableListBean. It is a field-per-property holder whose accessors
 * only read and write. Several String fields start as the empty string, while the rest start as
 * null, 0 or false, so a new instance holds a mix of all four kinds of value.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

public class QualityAreaBean implements Serializable {

    private String areaName;
    /**
     * A boxed Integer that stays null until set, so unboxing an unset value throws
     * NullPointerException.
     */
    private Integer evaluateType;
    private String evaluateTypeName;
    private Double lat;
    private Double lon;
    /**
     * These five strings start as "" rather than null, so calls such as isEmpty() on them work on
     * a new instance; setting null through their setters would undo that.
     */
    private String areasShape = "";
    private String projectOrgName = "";
    private String projectOrgId = "";
    private String areasRange = "";
    private String radius = "";

    /**
     * The field it returns is declared further down the class; in Java the order of field
     * declarations does not affect methods, so this compiles and reads the same field.
     */
    public String getAreaAddress() {
        return areaAddress;
    }

    public String getAreaName() {
        return areaName;
    }

    public Integer getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setEvaluateType(Integer evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public String getAreasShape() {
        return areasShape;
    }

    public void setAreasShape(String areasShape) {
        this.areasShape = areasShape;
    }

    public String getProjectOrgName() {
        return projectOrgName;
    }

    public void setProjectOrgName(String projectOrgName) {
        this.projectOrgName = projectOrgName;
    }

    public String getProjectOrgId() {
        return projectOrgId;
    }

    public void setProjectOrgId(String projectOrgId) {
        this.projectOrgId = projectOrgId;
    }

    public String getAreasRange() {
        return areasRange;
    }

    public void setAreasRange(String areasRange) {
        this.areasRange = areasRange;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    /**
     * A primitive boolean defaulting to false, so unlike the boxed showImg in InspectionWorkBean
     * it can never be null.
     */
    private boolean showImg = false;

    public boolean isShowImg() {
        return showImg;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }


    private String areaId = "";
    private String areaAddress = ""; //区域坐标
    /**
     * localId and handlerId are primitive ints, so an unset value reads as 0 rather than null, and
     * 0 cannot be told apart from a real id of 0.
     */
    private int localId;//地址id
    private String localName;//地址名称
    private int handlerId;//事件处理人id
    /**
     * handlerName and handlerUserCode start as "", while localName starts as null, so the three
     * need different empty checks.
     */
    private String handlerName = "";//事件处理人名称
    private String handlerUserCode = "";//事件处理人编号
    /**
     * Left null until setReliableList is called; the getter returns this same list.
     */
    private List<ReliableListBean> reliableList;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public List<ReliableListBean> getReliableList() {
        return reliableList;
    }

    public void setReliableList(List<ReliableListBean> reliableList) {
        this.reliableList = reliableList;
    }

    public int getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(int handlerId) {
        this.handlerId = handlerId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getHandlerUserCode() {
        return handlerUserCode;
    }

    public void setHandlerUserCode(String handlerUserCode) {
        this.handlerUserCode = handlerUserCode;
    }


    /**
     * reliableId and reliableName start as "", but reliableUserCode starts as null, so a new
     * element has two empty strings and one null.
     */
    public static class ReliableListBean implements Serializable{
        private String reliableId = "";
        private String reliableName = "";
        private String reliableUserCode;

        public String getReliableId() {
            return reliableId;
        }

        public String getReliableName() {
            return reliableName;
        }

        public String getReliableUserCode() {
            return reliableUserCode;
        }

        public void setReliableId(String reliableId) {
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
