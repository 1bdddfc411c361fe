/*
 * Represents one sample-list entry as a mutable bean of mostly String fields, one int and two
 * booleans, each with a plain getter and setter. Nothing is derived or validated, so the Strings
 * start null, areasShape starts at 0 and both flags start false until set.
 */
package com.obravik.network_library.model;

public class LcSampleListBean {

    private String address;
    private String areasRange;
    /**
     * The only numeric field. An unset value reads as 0, so a caller cannot tell "unset" from an
     * explicit 0.
     */
    private int areasShape;
    private String dutyMan;
    private String dutyPhone;
    private String evaluatDate;
    private String id;
    private String keyAreasName;
    /**
     * lat and lon, like the road start and end coordinate pairs below, are text. The caller parses
     * them and must handle null or non-numeric content.
     */
    private String lat;
    private String lon;
    /**
     * Held as text rather than a number, so any arithmetic on it needs parsing first.
     */
    private String offDescDays;
    private String projectId;
    private String roadFinallyLat;
    private String roadFinallyLon;
    /**
     * roadStartLat/Lon and roadFinallyLat/Lon form two independent points, and nothing checks that
     * both halves of a point are set.
     */
    private String roadStartLat;
    private String roadStartLon;
    /**
     * The field keeps the "is" prefix, but its accessors are isToDay and setToDay, which by bean
     * naming describe a property called toDay. Tools that read fields see isToDay, while
     * accessor-based tools see toDay. The same split applies to isToDay5.
     */
    private boolean isToDay;
    private String siteTypeNameAbbr;
    private boolean isToDay5;
    public String getAddress() {
        return address;
    }

    public String getAreasRange() {
        return areasRange;
    }

    public int getAreasShape() {
        return areasShape;
    }

    public String getDutyMan() {
        return dutyMan;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public String getEvaluatDate() {
        return evaluatDate;
    }

    public String getId() {
        return id;
    }

    public String getKeyAreasName() {
        return keyAreasName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOffDescDays() {
        return offDescDays;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRoadFinallyLat() {
        return roadFinallyLat;
    }

    public String getRoadFinallyLon() {
        return roadFinallyLon;
    }

    public String getRoadStartLat() {
        return roadStartLat;
    }

    public String getRoadStartLon() {
        return roadStartLon;
    }

    public String getSiteTypeNameAbbr() {
        return siteTypeNameAbbr;
    }

    public boolean isToDay() {
        return isToDay;
    }

    public boolean isToDay5() {
        return isToDay5;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreasRange(String areasRange) {
        this.areasRange = areasRange;
    }

    public void setAreasShape(int areasShape) {
        this.areasShape = areasShape;
    }

    public void setDutyMan(String dutyMan) {
        this.dutyMan = dutyMan;
    }

    public void setDutyPhone(String dutyPhone) {
        this.dutyPhone = dutyPhone;
    }

    public void setEvaluatDate(String evaluatDate) {
        this.evaluatDate = evaluatDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyAreasName(String keyAreasName) {
        this.keyAreasName = keyAreasName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOffDescDays(String offDescDays) {
        this.offDescDays = offDescDays;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRoadFinallyLat(String roadFinallyLat) {
        this.roadFinallyLat = roadFinallyLat;
    }

    public void setRoadFinallyLon(String roadFinallyLon) {
        this.roadFinallyLon = roadFinallyLon;
    }

    public void setRoadStartLat(String roadStartLat) {
        this.roadStartLat = roadStartLat;
    }

    public void setRoadStartLon(String roadStartLon) {
        this.roadStartLon = roadStartLon;
    }

    public void setSiteTypeNameAbbr(String siteTypeNameAbbr) {
        this.siteTypeNameAbbr = siteTypeNameAbbr;
    }

    public void setToDay(boolean toDay) {
        isToDay = toDay;
    }

    public void setToDay5(boolean toDay5) {
        isToDay5 = toDay5;
    }
}
