/*
 * Holds one facility record as plain mutable properties, each read and written through a matching
 * getter and setter with no validation or conversion. Most text fields start as empty strings, so
 * a fresh instance returns "" for them rather than null. facilityColor, facilityColorName,
 * facilityNum, supplierCode and supplierName have no initializer and start null. Coordinates are
 * kept as text and start at "0". Implementing Serializable lets instances be written with Java
 * object serialization.
 */
package com.obravik.network_library.model.facility;

import java.io.Serializable;

public class FacilityInfoBean implements Serializable {
    /**
     * A long primitive, so it reads 0 until set; it is kept as a raw number with no unit or format
     * applied here.
     */
    private long createTime;
    /**
     * The "" default lasts only until a setter runs, because setters store whatever they get, null
     * included.
     */
    private String facilityCode = "";
    private String facilityColor;
    private String facilityColorName;
    private String facilityName = "";
    /**
     * Unlike most neighbouring string fields it has no initializer, so getFacilityNum returns null
     * on a fresh instance.
     */
    private String facilityNum;
    private String facilityType = "";
    private String facilityTypeName = "";
    private String iconUrl = "";
    private String id = "";
    /**
     * These is* flags are strings rather than booleans; the class defines no allowed values and
     * stores any text passed in.
     */
    private String isBusinessStation = "";
    private String isFocus = "";
    private String isParking = "";
    private String isVideo = "";
    private String photoUrl = "";
    private String positionAddress = "";
    /**
     * Latitude and longitude are strings starting at "0" rather than "", so code that parses a
     * fresh instance gets a number instead of an empty value.
     */
    private String positionLat = "0";
    private String positionLon = "0";
    private String publicInProject = "";
    private String isEnable = "";
    /**
     * Both supplier fields start null, so callers that read them without setting them first get
     * null.
     */
    private String supplierCode;
    private String supplierName;


    /**
     * A plain int that defaults to 0; nothing in this class ties it to the other fields.
     */
    private int tag;

    public long getCreateTime() {
        return createTime;
    }

    public String getFacilityCode() {
        return facilityCode;
    }

    public String getFacilityColor() {
        return facilityColor;
    }

    public String getFacilityColorName() {
        return facilityColorName;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getFacilityNum() {
        return facilityNum;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public String getFacilityTypeName() {
        return facilityTypeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getIsBusinessStation() {
        return isBusinessStation;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getIsParking() {
        return isParking;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getPhotoUrl() {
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

    public String getPublicInProject() {
        return publicInProject;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getTag() {
        return tag;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFacilityCode(String facilityCode) {
        this.facilityCode = facilityCode;
    }

    public void setFacilityColor(String facilityColor) {
        this.facilityColor = facilityColor;
    }

    public void setFacilityColorName(String facilityColorName) {
        this.facilityColorName = facilityColorName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setFacilityNum(String facilityNum) {
        this.facilityNum = facilityNum;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFacilityTypeName(String facilityTypeName) {
        this.facilityTypeName = facilityTypeName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBusinessStation(String isBusinessStation) {
        this.isBusinessStation = isBusinessStation;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public void setIsParking(String isParking) {
        this.isParking = isParking;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    /**
     * Stores the text as given with no numeric check, so any value, including null or non-numeric
     * text, replaces the "0" default.
     */
    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setPublicInProject(String publicInProject) {
        this.publicInProject = publicInProject;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
