/*
 * Holds one row of a quality-area list: address, id and name, evaluation type, position, location,
 * project name and area kind. Its accessors only read and write fields. The coordinates are
 * primitive doubles and localId is a primitive int, so an unset row reads 0.0 and 0 rather than
 * null.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class QualityAreaListBean implements Serializable {

    private String areaAddress;//区域地址
    /**
     * A String here, unlike the int areasId in QualityAreaInfoBean, so comparing ids across the
     * two types means converting one side first.
     */
    private String areasId;//区域id
    private String areasName;//区域名称
    private String evaluateType;//工程类型
    private String evaluateTypeName;//工程类别名称
    /**
     * Primitive double, so a row without a position reads 0.0 and cannot be told apart from a real
     * zero coordinate.
     */
    private double lat;//纬度
    /**
     * A primitive int that reads 0 when unset, whereas QualityAreaInfoBean stores localId as a
     * String.
     */
    private int localId;//地址id
    private String localName;//地址名称
    private double lon;//经度
    private String projectName;//项目名称
    /**
     * The area kind is a string code, so it has to be compared as text.
     */
    private String qualityAreaKind;//区域性质 0造地区，1临建区，2碾压区
    private String qualityAreaKindName;//区域性质 名称

    public String getAreaAddress() {
        return areaAddress;
    }

    public String getAreasId() {
        return areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public double getLat() {
        return lat;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLocalName() {
        return localName;
    }

    public double getLon() {
        return lon;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getQualityAreaKind() {
        return qualityAreaKind;
    }

    public String getQualityAreaKindName() {
        return qualityAreaKindName;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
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

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQualityAreaKind(String qualityAreaKind) {
        this.qualityAreaKind = qualityAreaKind;
    }

    public void setQualityAreaKindName(String qualityAreaKindName) {
        this.qualityAreaKindName = qualityAreaKindName;
    }
}
