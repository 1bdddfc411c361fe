/*
 * Stores one area record: its id, name, project id, position and range, shape code, address, and
 * the start and end points of a road. It also holds display styling (icon, line and fill colour,
 * size, transparency), inside and outside department fields, site type, duty and event-handler
 * contacts, assigned people, an evaluation date, a day offset, a distance and two day flags. Every
 * accessor reads or writes one field with no checks, parsing or links between fields. Coordinates,
 * colours and sizes are kept as text, so callers convert them themselves.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class QualityAreasInfoBean implements Serializable {

    /**
     * Kept as raw text with no format enforced, and toString leaves it out.
     */
    private String evaluatDate;

    /**
     * id and projectId are primitive ints, so they read 0 until set, and 0 cannot be told apart
     * from a real id of 0.
     */
    private int id;
    private String keyAreasName;
    private int projectId;
    /**
     * Longitude and latitude are strings, not numbers. A caller must parse them, for example with
     * Double.parseDouble, and handle null or malformed text itself.
     */
    private String lon;
    private String lat;
    private String areasRange;
    /**
     * Integer shape code with no named constants in this class; it reads 0 until set.
     */
    private int areasShape;
    private String address;
    /**
     * The road's start and end points are stored as four separate strings, a longitude and a
     * latitude for each end. None is checked for presence, so either end may be null.
     */
    private String roadStartLon;
    private String roadStartLat;
    private String roadFinallyLon;
    private String roadFinallyLat;
    private String cssIcon;
    /**
     * Colour, size and transparency values are free text; nothing here checks or converts them.
     */
    private String lineColor;
    private String fillColor;
    private String cssSize;
    /**
     * The outside-department and department fields are parallel triples of id, type and name, all
     * text. Each is set and read on its own, so nothing keeps the three in step.
     */
    private String outsideDepId;
    private String outsideDepType;
    private String outsideDepName;
    private String transparency;
    private String depId;
    private String depType;
    private String depName;
    private String siteTypeName;
    private String siteTypeNameAbbr;
    /**
     * Duty contact fields are plain strings, with no format check on the phone value.
     */
    private String dutyMan;
    private String dutyPhone;
    private String eventHandlerName;
    private String eventHandler;
    private String dutyUserCode;
    private String keyAreasEmpNames;
    //负责人
    private String bdUserCodes;
    private String bdEmpNames;
    private String bdType;

    /**
     * Day offset is held as text rather than a number, so callers parse it.
     */
    private String offDescDays;
    /**
     * A primitive float, so it reads 0.0 until set, and an unset distance cannot be told apart
     * from zero.
     */
    private float distance;
    /**
     * Both boxed Booleans are null until set. getToDay and getToDay5 return them as they are, so
     * using either in an if or assigning it to a boolean throws NullPointerException when unset.
     */
    private Boolean isToDay;
    private Boolean isToDay5;
    private String eventHandlerUserCode;

    public String getBdType() {
        return bdType;
    }

    public void setBdType(String bdType) {
        this.bdType = bdType;
    }

    public String getOffDescDays() {
        return offDescDays;
    }

    public void setOffDescDays(String offDescDays) {
        this.offDescDays = offDescDays;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getBdUserCodes() {
        return bdUserCodes;
    }

    public void setBdUserCodes(String bdUserCodes) {
        this.bdUserCodes = bdUserCodes;
    }

    public String getBdEmpNames() {
        return bdEmpNames;
    }

    public void setBdEmpNames(String bdEmpNames) {
        this.bdEmpNames = bdEmpNames;
    }

    public void setKeyAreasEmpNames(String keyAreasEmpNames) {
        this.keyAreasEmpNames = keyAreasEmpNames;
    }

    public String getKeyAreasEmpNames() {
        return keyAreasEmpNames;
    }

    public String getEvaluatDate() {
        return evaluatDate;
    }

    public void setEvaluatDate(String evaluatDate) {
        this.evaluatDate = evaluatDate;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepType() {
        return depType;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getOutsideDepId() {
        return outsideDepId;
    }

    public void setOutsideDepId(String outsideDepId) {
        this.outsideDepId = outsideDepId;
    }

    public String getOutsideDepType() {
        return outsideDepType;
    }

    public void setOutsideDepType(String outsideDepType) {
        this.outsideDepType = outsideDepType;
    }

    public String getOutsideDepName() {
        return outsideDepName;
    }

    public void setOutsideDepName(String outsideDepName) {
        this.outsideDepName = outsideDepName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyAreasName() {
        return keyAreasName;
    }

    public void setKeyAreasName(String keyAreasName) {
        this.keyAreasName = keyAreasName;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAreasRange() {
        return areasRange;
    }

    public void setAreasRange(String areasRange) {
        this.areasRange = areasRange;
    }

    public int getAreasShape() {
        return areasShape;
    }

    public void setAreasShape(int areasShape) {
        this.areasShape = areasShape;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoadStartLon() {
        return roadStartLon;
    }

    public void setRoadStartLon(String roadStartLon) {
        this.roadStartLon = roadStartLon;
    }

    public String getRoadStartLat() {
        return roadStartLat;
    }

    public void setRoadStartLat(String roadStartLat) {
        this.roadStartLat = roadStartLat;
    }

    public String getRoadFinallyLon() {
        return roadFinallyLon;
    }

    public void setRoadFinallyLon(String roadFinallyLon) {
        this.roadFinallyLon = roadFinallyLon;
    }

    public String getRoadFinallyLat() {
        return roadFinallyLat;
    }

    public void setRoadFinallyLat(String roadFinallyLat) {
        this.roadFinallyLat = roadFinallyLat;
    }

    public String getCssIcon() {
        return cssIcon;
    }

    public void setCssIcon(String cssIcon) {
        this.cssIcon = cssIcon;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getCssSize() {
        return cssSize;
    }

    public void setCssSize(String cssSize) {
        this.cssSize = cssSize;
    }

    public String getTransparency() {
        return transparency;
    }

    public void setTransparency(String transparency) {
        this.transparency = transparency;
    }

    public String getSiteTypeName() {
        return siteTypeName;
    }

    public void setSiteTypeName(String siteTypeName) {
        this.siteTypeName = siteTypeName;
    }

    public String getSiteTypeNameAbbr() {
        return siteTypeNameAbbr;
    }

    public void setSiteTypeNameAbbr(String siteTypeNameAbbr) {
        this.siteTypeNameAbbr = siteTypeNameAbbr;
    }

    public String getDutyMan() {
        return dutyMan;
    }

    public void setDutyMan(String dutyMan) {
        this.dutyMan = dutyMan;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public void setDutyPhone(String dutyPhone) {
        this.dutyPhone = dutyPhone;
    }

    public String getEventHandlerName() {
        return eventHandlerName;
    }

    public void setEventHandlerName(String eventHandlerName) {
        this.eventHandlerName = eventHandlerName;
    }

    public String getEventHandler() {
        return eventHandler;
    }

    public void setEventHandler(String eventHandler) {
        this.eventHandler = eventHandler;
    }

    public String getDutyUserCode() {
        return dutyUserCode;
    }

    public void setDutyUserCode(String dutyUserCode) {
        this.dutyUserCode = dutyUserCode;
    }


    /**
     * The accessor names drop the field's is prefix, so under JavaBeans naming these expose a
     * property named toDay, not isToDay.
     */
    public Boolean getToDay() {
        return isToDay;
    }

    public Boolean getToDay5() {
        return isToDay5;
    }

    /**
     * Assigns without a null check, so passing null returns the flag to its unset state.
     */
    public void setToDay(Boolean today) {
        isToDay = today;
    }

    public void setToDay5(Boolean today5) {
        isToDay5 = today5;
    }



    /**
     * Prints id through dutyUserCode in field order, reading fields directly so nulls show as
     * null. It leaves out evaluatDate, the department and outside-department fields,
     * keyAreasEmpNames, the bd fields, offDescDays, distance, the two day flags and
     * eventHandlerUserCode.
     */
    @Override
    public String toString() {
        return "QualityAreasInfoBean{" +
                "id=" + id +
                ", keyAreasName='" + keyAreasName + '\'' +
                ", projectId=" + projectId +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", areasRange='" + areasRange + '\'' +
                ", areasShape=" + areasShape +
                ", address='" + address + '\'' +
                ", roadStartLon='" + roadStartLon + '\'' +
                ", roadStartLat='" + roadStartLat + '\'' +
                ", roadFinallyLon='" + roadFinallyLon + '\'' +
                ", roadFinallyLat='" + roadFinallyLat + '\'' +
                ", cssIcon='" + cssIcon + '\'' +
                ", lineColor='" + lineColor + '\'' +
                ", fillColor='" + fillColor + '\'' +
                ", cssSize='" + cssSize + '\'' +
                ", transparency='" + transparency + '\'' +
                ", siteTypeName='" + siteTypeName + '\'' +
                ", siteTypeNameAbbr='" + siteTypeNameAbbr + '\'' +
                ", dutyMan='" + dutyMan + '\'' +
                ", dutyPhone='" + dutyPhone + '\'' +
                ", eventHandlerName='" + eventHandlerName + '\'' +
                ", eventHandler='" + eventHandler + '\'' +
                ", dutyUserCode='" + dutyUserCode + '\'' +
                '}';
    }

    public String getEventHandlerUserCode() {
        return eventHandlerUserCode;
    }
}
