/*
 * Holds one person's work record: the area, the position and upload day, the team, whether the
 * record was turned into an event, and the photos taken. Like the inspection record it is a
 * field-per-property holder whose getters and setters only read and write, with every scalar kept
 * as a String. The nested PhotoListBean lists each photo with only a time, an id and two image
 * addresses, with no coordinates.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

public class PersonWorkBean implements Serializable {

    private String address; //地址
    private String areasId;//区域id
    private String areasName;//区域名称
    private String createDay;//上传时间
    private String id;
    /**
     * A distance string such as "85" has to be parsed before arithmetic; a null or non-numeric
     * value makes Integer.parseInt or Double.parseDouble throw.
     */
    private String lastDistance;//距离上一个点的距离
    private String lastTime;//上次巡查时间
    /**
     * Both coordinates are text, so they are parsed separately and can be present independently;
     * one may be null while the other is set.
     */
    private String lat;//纬度
    private String lon;//经度
    private String personUrl;//头像地址
    private String qualityGroupId;//班组id
    private String qualityGroupName;//班组名称
    private String realName;//人员姓名
    /**
     * The two states are the strings "1" and "0"; anything else, including null, is neither.
     */
    private String turnEvent; //1 转事件 0 未转事件
    private String userCode;
    private String workType;//工作类型

    /**
     * Null until setPhotoList is called, and the getter hands back this same list, so changes made
     * through it change the record.
     */
    private List<PhotoListBean> photoList;


    public String getAddress() {
        return address;
    }

    public String getAreasId() {
        return areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public String getCreateDay() {
        return createDay;
    }

    public String getId() {
        return id;
    }

    public String getLastDistance() {
        return lastDistance;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPersonUrl() {
        return personUrl;
    }

    public String getQualityGroupId() {
        return qualityGroupId;
    }

    public String getQualityGroupName() {
        return qualityGroupName;
    }

    public String getRealName() {
        return realName;
    }

    public String getTurnEvent() {
        return turnEvent;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWorkType() {
        return workType;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastDistance(String lastDistance) {
        this.lastDistance = lastDistance;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public void setQualityGroupId(String qualityGroupId) {
        this.qualityGroupId = qualityGroupId;
    }

    public void setQualityGroupName(String qualityGroupName) {
        this.qualityGroupName = qualityGroupName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTurnEvent(String turnEvent) {
        this.turnEvent = turnEvent;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    /**
     * This PhotoListBean has no lat or lon, unlike the one nested in InspectionWorkBean. Code that
     * reads a position from a photo cannot share one routine between the two classes.
     */
    public static class PhotoListBean implements Serializable {

        private String createTime;
        private String id;
        private String minUrl;
        private String url;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMinUrl() {
            return minUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMinUrl(String minUrl) {
            this.minUrl = minUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
