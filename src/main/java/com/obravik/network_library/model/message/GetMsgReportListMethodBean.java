/*
 * Mutable holder for one entry of a report message list: a single message id plus a list of ids, a
 * code, text, time, a "more" label with its colour, an image, and a brieFing type and info id. It
 * has only plain getters and setters, with no validation or copying.
 */
package com.obravik.network_library.model.message;

import java.util.ArrayList;

public class GetMsgReportListMethodBean {
    /**
     * The id list is stored and returned by reference as an ArrayList, so later changes to the
     * list passed to setMsgIds, or to the list returned by getMsgIds, show up in this bean; it is
     * null until set.
     */
    private ArrayList<String> msgIds;
    private String msgCode;
    private String msgContent;
    private String msgId;
    private String msgMore;
    /**
     * The colour is kept as text, and this class neither parses nor checks its format.
     */
    private String msgMoreColor;
    private String msgTime;
    private String imgUrl;
    private String brieFingType;
    private String brieFingInfoId;

    public String getBrieFingInfoId() {
        return brieFingInfoId;
    }

    public String getBrieFingType() {
        return brieFingType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public ArrayList<String> getMsgIds() {
        return msgIds;
    }

    public String getMsgMore() {
        return msgMore;
    }

    public String getMsgMoreColor() {
        return msgMoreColor;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setBrieFingInfoId(String brieFingInfoId) {
        this.brieFingInfoId = brieFingInfoId;
    }

    public void setBrieFingType(String brieFingType) {
        this.brieFingType = brieFingType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgIds(ArrayList<String> msgIds) {
        this.msgIds = msgIds;
    }

    public void setMsgMore(String msgMore) {
        this.msgMore = msgMore;
    }

    public void setMsgMoreColor(String msgMoreColor) {
        this.msgMoreColor = msgMoreColor;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
