/*
 * Holds the full detail of one safety event: the hazard found with its images and voice notes, the
 * assigned and the actual handler, the event number, risk level, position and site, the
 * rectification advice, deadline and results, and two flags for whether the event can be rectified
 * or handed over. Images are plain URL strings while voice notes are UploadBean entries, and
 * rectification records come as a list of RectificationListBean items. The bean implements
 * Serializable.
 */
package com.obravik.network_library.model.safe;

import com.obravik.network_library.model.upload.UploadBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:安全事件详情实体类
 */
public class GetSafeEventDetailBean implements Serializable {

    /**
     * Unlike the other fields these two start as empty strings, so a bean never given an actual
     * handler returns "" rather than null.
     */
    private String actualDealUserCode = "";//实际处理人code
    private String actualDealUserName = "";//实际处理人name

    private String dangerDesc;//危险源点描述
    private List<String> dangerImgList;//隐患图片
    private List<UploadBean> dangerVoiceList;//隐患语音list

    /**
     * dealUserCode and dealUserName name the assigned handler; they are separate from the actual
     * handler fields above and default to null.
     */
    private String dealUserCode;//处理人code
    private String dealUserName;//处理人名字

    private String eventId;//任务id

    private String eventNo;//任务编号

    /**
     * importantLevel holds "High" for a major hazard source or "General" for an ordinary hidden
     * danger; importantLevelName holds its display text.
     */
    private String importantLevel;//危险类型 ( High:重大危险源,General:一般安全隐患 )

    private String importantLevelName;//危险类型 ( High:重大危险源,General:一般安全隐患 )
    private String positionAddress;//点位地址

    private String reformDesc;//整改意见


    private String selfCheckId;

    /**
     * String flags compared by value: "1" means the event can be rectified and "0" that it cannot;
     * showTurnFlag uses the same "1"/"0" scheme for hand-over.
     */
    private String showSolveFlag;//1可整改 0 不可整改
    private String showTurnFlag;//1维护数据可转交 0 不可转交

    private String siteDetail;//安全点位


    /**
     * Each item carries the description, image URLs and voice entries of one rectification record.
     */
    private List<RectificationListBean> rectificationList;//更改数据

    /**
     * siteId and siteName sit beside siteDetail and positionAddress; all four are independent
     * Strings.
     */
    private String siteId;

    private String siteName;

    /**
     * Rectification images as URL strings and voice notes as UploadBean entries, mirroring the
     * danger lists above.
     */
    private List<String> reformImgList;// 整改图片url
    private List<UploadBean> reformVoiceList; //整改语音

    /**
     * Text in yyyy-MM-dd form, so compare by parsing with that pattern; plain string comparison
     * orders correctly only while every value keeps that zero-padded format.
     */
    private String timeLimit;//限整改期限 时间范围  yyyy-MM-dd

    public String getActualDealUserCode() {
        return actualDealUserCode;
    }

    public String getActualDealUserName() {
        return actualDealUserName;
    }

    public String getDangerDesc() {
        return dangerDesc;
    }

    public List<String> getDangerImgList() {
        return dangerImgList;
    }

    public List<UploadBean> getDangerVoiceList() {
        return dangerVoiceList;
    }

    public String getDealUserCode() {
        return dealUserCode;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventNo() {
        return eventNo;
    }

    public String getImportantLevel() {
        return importantLevel;
    }

    public String getImportantLevelName() {
        return importantLevelName;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public List<RectificationListBean> getRectificationList() {
        return rectificationList;
    }

    public String getReformDesc() {
        return reformDesc;
    }

    public List<String> getReformImgList() {
        return reformImgList;
    }

    public List<UploadBean> getReformVoiceList() {
        return reformVoiceList;
    }

    public String getSelfCheckId() {
        return selfCheckId;
    }

    public String getShowSolveFlag() {
        return showSolveFlag;
    }

    public String getShowTurnFlag() {
        return showTurnFlag;
    }

    public String getSiteDetail() {
        return siteDetail;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setActualDealUserCode(String actualDealUserCode) {
        this.actualDealUserCode = actualDealUserCode;
    }

    public void setActualDealUserName(String actualDealUserName) {
        this.actualDealUserName = actualDealUserName;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }

    public void setDangerImgList(List<String> dangerImgList) {
        this.dangerImgList = dangerImgList;
    }

    public void setDangerVoiceList(List<UploadBean> dangerVoiceList) {
        this.dangerVoiceList = dangerVoiceList;
    }

    public void setDealUserCode(String dealUserCode) {
        this.dealUserCode = dealUserCode;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public void setImportantLevel(String importantLevel) {
        this.importantLevel = importantLevel;
    }

    public void setImportantLevelName(String importantLevelName) {
        this.importantLevelName = importantLevelName;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setRectificationList(List<RectificationListBean> rectificationList) {
        this.rectificationList = rectificationList;
    }

    public void setReformDesc(String reformDesc) {
        this.reformDesc = reformDesc;
    }

    public void setReformImgList(List<String> reformImgList) {
        this.reformImgList = reformImgList;
    }

    public void setReformVoiceList(List<UploadBean> reformVoiceList) {
        this.reformVoiceList = reformVoiceList;
    }

    public void setSelfCheckId(String selfCheckId) {
        this.selfCheckId = selfCheckId;
    }

    public void setShowSolveFlag(String showSolveFlag) {
        this.showSolveFlag = showSolveFlag;
    }

    public void setShowTurnFlag(String showTurnFlag) {
        this.showTurnFlag = showTurnFlag;
    }

    public void setSiteDetail(String siteDetail) {
        this.siteDetail = siteDetail;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }


}
