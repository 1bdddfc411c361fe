/*
 * Holds one mark placed on a draw: ids for the mark, the draw and a point on the draw, a latitude
 * and longitude, a name, creator details, an address, one image name and URL, and a remark. Plain
 * accessors set and read each field, and toString renders most of them for logging.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;

public class QuerySurveyMapMarkByDrawBean implements Serializable{

    private String id;
    private String drawId;
    /**
     * Left out of toString, so logs of this bean do not show which draw point the mark refers to.
     */
    private String drawPointId;
    /**
     * Primitive doubles, so an unset position reads 0.0, 0.0 rather than null. A caller cannot
     * tell a missing coordinate from a real zero.
     */
    private double lat;
    /**
     * Latitude and longitude have separate setters. Nothing here checks their range, so any double
     * is kept as given.
     */
    private double lon;
    private String markName;
    private String createEmpId;
    private String createTime;
    private String createName;
    private String address;
    /**
     * A mark here holds only one image name and URL, unlike the imgList used by
     * UpdateSurveyMapDrawMarkBean.
     */
    private String markImgName;
    private String markImgUrl;
    private String markRemark;

    public String getAddress() {
        return address;
    }

    public String getCreateEmpId() {
        return createEmpId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getDrawPointId() {
        return drawPointId;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getMarkImgName() {
        return markImgName;
    }

    public String getMarkImgUrl() {
        return markImgUrl;
    }

    public String getMarkName() {
        return markName;
    }

    public String getMarkRemark() {
        return markRemark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateEmpId(String createEmpId) {
        this.createEmpId = createEmpId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public void setDrawPointId(String drawPointId) {
        this.drawPointId = drawPointId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMarkImgName(String markImgName) {
        this.markImgName = markImgName;
    }

    public void setMarkImgUrl(String markImgUrl) {
        this.markImgUrl = markImgUrl;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setMarkRemark(String markRemark) {
        this.markRemark = markRemark;
    }

    /**
     * Concatenates fields in declaration order, skipping drawPointId. lat and lon print through
     * double-to-string conversion, so 30 shows as 30.0. A null string prints as null inside the
     * quotes, for example markName='null'.
     */
    @Override
    public String toString() {
        return "QuerySurveyMapMarkByDrawBean{" +
                "id='" + id + '\'' +
                ", drawId='" + drawId + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", markName='" + markName + '\'' +
                ", createEmpId='" + createEmpId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createName='" + createName + '\'' +
                ", address='" + address + '\'' +
                ", markImgName='" + markImgName + '\'' +
                ", markImgUrl='" + markImgUrl + '\'' +
                ", markRemark='" + markRemark + '\'' +
                '}';
    }
}
