/*
 * Holds one advertisement's display data plus per-user counters and flags, accessed only through
 * getter and setter pairs with no logic. String fields start as empty strings rather than null, so
 * a getter returns "" until its setter runs, unless that setter is later given null. Counters,
 * publishTime and visitTimes are primitives that default to 0, and the flags default to false.
 * loadTime is a boxed Integer and stays null until set. The class implements Serializable, so
 * instances can go through Java serialization.
 */
package com.obravik.network_library.model.welcome;

import java.io.Serializable;

/**
 * 广告信息
 */
public class AdvertisingInfoBean implements Serializable {

    /**
     * advertisingPhotoUrl : 广告图片
     * advertisingTitle : 广告标题
     * advertisingType : 广告类型
     * advertisingUrl : 广告跳转地址
     * collectCount : 收藏次数
     * isCollect : 是否收藏
     * isPraise : 是否点赞
     * isVisit : 是否浏览
     * praiseCount : 点赞次数
     * publishTime : 发布时间
     * visitCount : 浏览次数
     * visitTimes : N秒后关闭广告
     */

    private String advertisingPhotoUrl = "";//广告图片
    private String advertisingTitle = "";
    private String advertisingType = "";
    private String advertisingUrl = "";
    private int collectCount;//收藏次数
    /**
     * id shares the "" default of the other string fields, so an unset id reads as empty text
     * rather than null.
     */
    private String id = "";
    private boolean isCollect;//是否收藏
    private boolean isPraise;//是否点赞
    private boolean isVisit;//是否浏览
    private int praiseCount;//点赞次数
    /**
     * publishTime is a long that defaults to 0 when unset. Its unit is not fixed here, so callers
     * must agree on one when they convert it.
     */
    private long publishTime;
    private int visitCount;//浏览次数
    /**
     * visitTimes is the number of seconds before the advert closes, per the field list above.
     * Unset, it is 0.
     */
    private int visitTimes;
    /**
     * loadTime is an Integer, so getLoadTime can return null. Unboxing it into an int without a
     * null check throws a NullPointerException.
     */
    private Integer loadTime;//加载时间
    private String customServicePhone = ""; //客服电话

    public String getAdvertisingPhotoUrl() {
        return advertisingPhotoUrl;
    }

    public String getAdvertisingTitle() {
        return advertisingTitle;
    }

    public String getAdvertisingType() {
        return advertisingType;
    }

    public String getAdvertisingUrl() {
        return advertisingUrl;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public String getCustomServicePhone() {
        return customServicePhone;
    }

    public String getId() {
        return id;
    }

    public Integer getLoadTime() {
        return loadTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getVisitTimes() {
        return visitTimes;
    }

    /**
     * The boolean getters are named isIs… because the field names already begin with "is". Keep
     * each one paired with its setIs… setter when renaming.
     */
    public boolean isIsCollect() {
        return isCollect;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public boolean isIsVisit() {
        return isVisit;
    }

    public void setAdvertisingPhotoUrl(String advertisingPhotoUrl) {
        this.advertisingPhotoUrl = advertisingPhotoUrl;
    }

    public void setAdvertisingTitle(String advertisingTitle) {
        this.advertisingTitle = advertisingTitle;
    }

    public void setAdvertisingType(String advertisingType) {
        this.advertisingType = advertisingType;
    }

    public void setAdvertisingUrl(String advertisingUrl) {
        this.advertisingUrl = advertisingUrl;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCustomServicePhone(String customServicePhone) {
        this.customServicePhone = customServicePhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsVisit(boolean isVisit) {
        this.isVisit = isVisit;
    }

    public void setLoadTime(Integer loadTime) {
        this.loadTime = loadTime;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setVisitTimes(int visitTimes) {
        this.visitTimes = visitTimes;
    }

}
