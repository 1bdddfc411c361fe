/*
 * Describes one facility entry with its identifiers, name and type, icon and photo URLs, a set of
 * flag fields and a position given by address and coordinates. Every field is a String that starts
 * as null and changes only through its own setter, with no parsing or validation. The flag and
 * coordinate values are therefore returned exactly as stored, and any caller treating them as
 * booleans or numbers has to convert them and cope with null or unexpected text.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class DepotListBean implements Serializable {
    /**
     * Creation time is kept as raw text, and the bean applies no date format.
     */
    private String createTime;
    private String deviceId;
    private String domainId;
    private String facilityCode;
    private String facilityName;
    /**
     * Type code and type name are separate fields; changing one never changes the other.
     */
    private String facilityType;
    private String facilityTypeName;
    private String iconUrl;
    private String id;
    /**
     * The is-prefixed fields are Strings, not booleans, so their getters return the stored text
     * and a caller cannot rely on Java true or false semantics without its own conversion.
     */
    private String isBusinessStation;
    private String isEnable;
    private String isFocus;
    private String isParking;
    private String isVideo;
    private String photoUrl;
    private String positionAddress;
    /**
     * Latitude and longitude are Strings, so using them as numbers for distance or map work needs
     * parsing, which fails on null or non-numeric text.
     */
    private String positionLat;
    private String positionLon;
    /**
     * Stored as text, with no allowed values checked here.
     */
    private String publicInProject;
    private String remark;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getFacilityCode() {
        return facilityCode;
    }

    public String getFacilityName() {
        return facilityName;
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

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public void setFacilityCode(String facilityCode) {
        this.facilityCode = facilityCode;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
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

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setPublicInProject(String publicInProject) {
        this.publicInProject = publicInProject;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
