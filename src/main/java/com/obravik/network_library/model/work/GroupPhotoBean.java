/*
 * Holds one group photo list entry: two URL fields, coordinates, a search date, a photo count, a
 * group id and a group name, all as strings with plain accessors and no logic. Every field is null
 * until set.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

/**
 * 集体照列表bean
 */
public class GroupPhotoBean implements Serializable {

    private String createTime;
    private String createUserCode;
    private String id;
    private String url;
    /**
     * lat and lon are strings, so they must be parsed before any distance or map calculation.
     */
    private String lat;
    private String lon;
    /**
     * minUrl and url are separate fields. Nothing here derives one from the other, so each must be
     * set on its own.
     */
    private String minUrl;
    private String searchDate;
    /**
     * photoCount is a String here, while GroupPhotoDetailBean stores photoCount as an int. Moving
     * a value between them needs a parse, for example "12" becomes 12, and that parse fails on
     * null or non-numeric text.
     */
    private String photoCount;
    private String qualityGroupId;
    private String workGroupName;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMinUrl() {
        return minUrl;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public String getQualityGroupId() {
        return qualityGroupId;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getUrl() {
        return url;
    }

    public String getWorkGroupName() {
        return workGroupName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMinUrl(String minUrl) {
        this.minUrl = minUrl;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setQualityGroupId(String qualityGroupId) {
        this.qualityGroupId = qualityGroupId;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorkGroupName(String workGroupName) {
        this.workGroupName = workGroupName;
    }
}
