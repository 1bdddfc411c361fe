/*
 * Holds one inspection record as plain data: who uploaded it, where and when, how it stands toward
 * an event, and the photos attached to it. Every member is a getter or setter that reads or writes
 * one field, with no checks or conversions in between. Nearly every value is stored as a String,
 * including coordinates, distances and numeric flags, so any parsing or comparison happens in the
 * caller. The nested PhotoListBean describes each photo with its own time, position and two image
 * addresses, and the outer record keeps them in photoList.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and data written with the
 * earlier shape then fails to read back.
 */
public class InspectionWorkBean implements Serializable {

    private String address; //地址
    private String areasId;//区域id
    private String areasName;//区域名称
    private String createDay;//上传日期
    private String createTime;//上传时间
    private String eventId;//事件id
    private String id;
    /**
     * The flag is held as text, so a check for authority must compare against the strings "2", "1"
     * or "0", not the numbers. A null or any other string matches none of the three cases.
     */
    private String isAuthority;//2=处理自己的事件 1=自己处理别人的 0=不处理
    private String keyAreasName;//关键区域名称
    /**
     * Kept as text, not a number, so a distance such as "120" has to be parsed before it can be
     * summed or compared.
     */
    private String lastDistance;//距离上一条记录多少米
    private String lastTime;
    /**
     * Latitude and longitude are strings and must be parsed before use, for example
     * Double.parseDouble("30.25") gives 30.25. A null value makes that call throw
     * NullPointerException, and a malformed one throws NumberFormatException.
     */
    private String lat;//纬度
    private String localeName;//离最近地标
    private String lon;//经度
    private String oneself;//本人记录
    private String personUrl;//人员头像
    private String qualityGroupId;
    private String qualityGroupName;
    private String realName;//人员姓名
    /**
     * Compared as the strings "1" and "0"; a null value means neither state.
     */
    private String turnEvent;//1 转事件 0 未转事件
    private String turnWGEvent;
    private String userCode;
    private String workType;

    /**
     * Starts as false rather than null, so a freshly built record reads false. Because the type is
     * a boxed Boolean, setShowImg(null) is accepted, and unboxing what the getter then returns
     * throws NullPointerException.
     */
    private Boolean showImg=false;

    /**
     * Stays null until setPhotoList is called, so a record that was never given photos holds null
     * rather than an empty list, and callers must check before iterating.
     */
    private List<PhotoListBean> photoList;//图片集合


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

    public String getCreateTime() {
        return createTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public String getIsAuthority() {
        return isAuthority;
    }

    public String getKeyAreasName() {
        return keyAreasName;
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

    public String getLocaleName() {
        return localeName;
    }

    public String getLon() {
        return lon;
    }

    public String getOneself() {
        return oneself;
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

    public Boolean getShowImg() {
        return showImg;
    }

    public String getTurnEvent() {
        return turnEvent;
    }

    public String getTurnWGEvent() {
        return turnWGEvent;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * record.
     */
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAuthority(String isAuthority) {
        this.isAuthority = isAuthority;
    }

    public void setKeyAreasName(String keyAreasName) {
        this.keyAreasName = keyAreasName;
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

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOneself(String oneself) {
        this.oneself = oneself;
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

    public void setShowImg(Boolean showImg) {
        this.showImg = showImg;
    }

    public void setTurnEvent(String turnEvent) {
        this.turnEvent = turnEvent;
    }

    public void setTurnWGEvent(String turnWGEvent) {
        this.turnWGEvent = turnWGEvent;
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
     * Three classes in this package are named PhotoListBean: this one, the one in PersonWorkBean
     * and the one in PhotoListBeans. They are unrelated types, so a list of one cannot be assigned
     * to another's field, and code must name the outer class to pick the right one. This version
     * is the only one carrying both a position and two image addresses without an address string.
     */
    public static class PhotoListBean implements Serializable {

        private String createTime;//时间
        private String id;//id
        private String lat;//纬度
        private String lon;//经度

        private String minUrl;//缩略图地址
        private String url;//大图地址

        public String getCreateTime() {
            return createTime;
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

        public String getUrl() {
            return url;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
