/*
 * Mutable holder for the details of one report message: the organisation it belongs to, its text,
 * a brieFing id and creation time, an image type and URL, and a read time. Every value except
 * needShowList is kept as a string, so any parsing of times or levels is left to the caller.
 * Fields stay null or false until set, and no setter checks or converts its input.
 */
package com.obravik.network_library.model.message;

public class GetMsgReportInfoMethodBean {
    private String orgLevel;
    private String orgId;
    private String orgUserId;
    private String orgName;
    private String msgContent;
    private String brieFingCreateTime;
    private String brieFingCurrentId;
    private String imgType;
    private String imgUrl;
    /**
     * The read time is raw text with no format or time zone enforced here, and it stays null until
     * a setter fills it.
     */
    private String readTime;
    /**
     * Being a primitive boolean it defaults to false, so an unset flag cannot be told apart from
     * an explicit false.
     */
    private boolean needShowList;

    public String getBrieFingCreateTime() {
        return brieFingCreateTime;
    }

    public String getBrieFingCurrentId() {
        return brieFingCurrentId;
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public String getReadTime() {
        return readTime;
    }

    public boolean isNeedShowList() {
        return needShowList;
    }

    public void setBrieFingCreateTime(String brieFingCreateTime) {
        this.brieFingCreateTime = brieFingCreateTime;
    }

    public void setBrieFingCurrentId(String brieFingCurrentId) {
        this.brieFingCurrentId = brieFingCurrentId;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setNeedShowList(boolean needShowList) {
        this.needShowList = needShowList;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
