/*
 * Holds one accident record as a serializable data holder: a set of string fields, a list of
 * DriversBean entries and a list of photo URL strings. Each is read and written through a plain
 * getter and setter pair with no validation or conversion. Getters hand back the stored reference
 * itself, so changes made to a returned list are seen by the bean.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class AccidentListBean implements Serializable {

    /**
     * Both lists have no initializer and stay null until their setters run, so callers must check
     * for null before iterating. Serializing the bean also serializes these lists and their
     * elements, so they need serializable implementations and contents.
     */
    private List<DriversBean> drivers;
    private List<String> photoUrl;

    /**
     * Every string field starts as an empty string, so an untouched field reads back as empty
     * rather than null; a setter called with null still stores null.
     */
    private String id = "";
    private String accidentNo = "";
    private String accidentReasonType = "";
    private String accidentReasonTypeName = "";
    /**
     * Kept as text with no parsing or format check, so ordering or comparing times is left to
     * callers.
     */
    private String accidentTime = "";
    private String accidentDescription = "";
    private String eventStatus = "";
    private String insuranceNo = "";
    private String positionAddress = "";
    /**
     * Coordinates are stored as strings, not numbers, so any caller doing math must parse them and
     * handle an empty value.
     */
    private String positionLat = "";
    private String positionLon = "";
    private String vehProjectNo = "";
    private String vehType = "";
    /**
     * Spelled as written; renaming this field or its accessors changes the name seen by default
     * Java serialization and by bean introspection.
     */
    private String vehLisence = "";
    private String vehSecondClassCode = "";
    private String vehSecondClassName = "";
    private String vehClassCode = "";
    private String vehClassName = "";
    private String commintName = "";
    private String commintNo = "";

    public String getAccidentDescription() {
        return accidentDescription;
    }

    public String getAccidentNo() {
        return accidentNo;
    }

    public String getAccidentReasonType() {
        return accidentReasonType;
    }

    public String getAccidentReasonTypeName() {
        return accidentReasonTypeName;
    }

    public String getAccidentTime() {
        return accidentTime;
    }

    public String getCommintName() {
        return commintName;
    }

    public String getCommintNo() {
        return commintNo;
    }

    /**
     * Returns the live list, not a copy, and it may be null.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public String getId() {
        return id;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    /**
     * Same as getDrivers: returns the stored list itself, possibly null.
     */
    public List<String> getPhotoUrl() {
        return photoUrl;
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

    public String getVehClassCode() {
        return vehClassCode;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehLisence() {
        return vehLisence;
    }

    public String getVehProjectNo() {
        return vehProjectNo;
    }

    public String getVehSecondClassCode() {
        return vehSecondClassCode;
    }

    public String getVehSecondClassName() {
        return vehSecondClassName;
    }

    public String getVehType() {
        return vehType;
    }

    public void setAccidentDescription(String accidentDescription) {
        this.accidentDescription = accidentDescription;
    }

    public void setAccidentNo(String accidentNo) {
        this.accidentNo = accidentNo;
    }

    public void setAccidentReasonType(String accidentReasonType) {
        this.accidentReasonType = accidentReasonType;
    }

    public void setAccidentReasonTypeName(String accidentReasonTypeName) {
        this.accidentReasonTypeName = accidentReasonTypeName;
    }

    public void setAccidentTime(String accidentTime) {
        this.accidentTime = accidentTime;
    }

    public void setCommintName(String commintName) {
        this.commintName = commintName;
    }

    public void setCommintNo(String commintNo) {
        this.commintNo = commintNo;
    }

    /**
     * Stores the given reference without copying, so later changes made by the caller show through
     * the bean.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    /**
     * Null is accepted and puts the field back in its unset state.
     */
    public void setPhotoUrl(List<String> photoUrl) {
        this.photoUrl = photoUrl;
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

    public void setVehClassCode(String vehClassCode) {
        this.vehClassCode = vehClassCode;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehLisence(String vehLisence) {
        this.vehLisence = vehLisence;
    }

    public void setVehProjectNo(String vehProjectNo) {
        this.vehProjectNo = vehProjectNo;
    }

    public void setVehSecondClassCode(String vehSecondClassCode) {
        this.vehSecondClassCode = vehSecondClassCode;
    }

    public void setVehSecondClassName(String vehSecondClassName) {
        this.vehSecondClassName = vehSecondClassName;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }
}
