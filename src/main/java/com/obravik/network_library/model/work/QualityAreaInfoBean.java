/*
 * Holds the detail of one quality-check area: its address, id and name, evaluation type, event
 * handler, position, location, project, area kind, and a list of employees in nested EmpListBean.
 * The accessors only read and write fields, with no checks. Several of its types differ from the
 * matching fields of QualityAreaListBean and QualityAreaBean, so copying between them needs
 * explicit conversion.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

public class QualityAreaInfoBean implements Serializable {

    private String areaAddress;
    /**
     * A primitive int here, while QualityAreaListBean keeps areasId as a String; moving a value
     * between them needs Integer.parseInt or String.valueOf.
     */
    private int areasId;
    private String areasName;
    private String evaluateType;
    private String evaluateTypeName;
    private String eventHandler;
    private String eventHandlerName;
    /**
     * lat and lon are primitive doubles, so an unset position reads as 0.0 and cannot be
     * distinguished from a real zero coordinate.
     */
    private double lat;
    /**
     * A String here but an int in QualityAreaListBean and QualityAreaBean.
     */
    private String localId;
    private String localName;
    private double lon;
    private String projectId;
    private String projectName;
    /**
     * Held as a string, so callers compare against "0", "1" or "2".
     */
    private String qualityAreaKind;//区域性质 0造地区，1临建区，2碾压区
    private String qualityAreaKindName;

    /**
     * Null until set; the getter returns this same list.
     */
    private List<EmpListBean> empList;

    public String getAreaAddress() {
        return areaAddress;
    }

    public int getAreasId() {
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

    public String getEventHandler() {
        return eventHandler;
    }

    public String getEventHandlerName() {
        return eventHandlerName;
    }

    public double getLat() {
        return lat;
    }

    public String getLocalId() {
        return localId;
    }

    public String getLocalName() {
        return localName;
    }

    public double getLon() {
        return lon;
    }

    public String getProjectId() {
        return projectId;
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

    public void setAreasId(int areasId) {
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

    public void setEventHandler(String eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setEventHandlerName(String eventHandlerName) {
        this.eventHandlerName = eventHandlerName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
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

    public List<EmpListBean> getEmpList() {
        return empList;
    }

    public void setEmpList(List<EmpListBean> empList) {
        this.empList = empList;
    }

    public static class EmpListBean implements Serializable {

        private String id;
        private String realName;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
