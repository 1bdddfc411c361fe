/*
 * Data holder for one photo record: address, creation day and time, creating user code, record id,
 * latitude and longitude, quality group id and image url, all kept as strings behind plain getters
 * and setters.
 */
package com.obravik.network_library.model.their;

import java.io.Serializable;

public class EmpPhotoAddressListBean implements Serializable {

    private String address;
    /**
     * Day and time are separate strings with no format enforced here, so combining or sorting them
     * is left to the caller.
     */
    private String createDay;
    private String createTime;
    private String createUserCode;
    private String id;
    /**
     * Coordinates are strings, so a caller building a map point must parse them;
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    private String lat;
    private String lon;
    private String qualityGroupId;
    private String url;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDay() {
        return createDay;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getQualityGroupId() {
        return qualityGroupId;
    }

    public void setQualityGroupId(String qualityGroupId) {
        this.qualityGroupId = qualityGroupId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
