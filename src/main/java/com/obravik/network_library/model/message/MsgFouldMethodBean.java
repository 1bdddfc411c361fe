/*
 * Mutable holder for one message summary tied to a module and an organisation, with a permission
 * code, content, count, time, image data and optional project fields. Besides its getters and
 * setters it overrides toString to print every field, which makes instances readable in logs.
 * Nothing here validates or derives a value; each setter overwrites a single field.
 */
package com.obravik.network_library.model.message;

public class MsgFouldMethodBean {
    private String imgurl;
    private String modelName;
    private String permissionCode;
    private String orgLevel;
    private String orgUserId;
    private String orgId;
    private String orgName;
    private String msgContent;
    /**
     * The count is a string rather than a number, so a caller that shows or compares it must parse
     * it; null means it was never set.
     */
    private String msgCount;
    private String msgTime;
    /**
     * It defaults to false, so an unset flag cannot be told apart from an explicit false.
     */
    private boolean needShowList;
    private String imgTabType;

    /**
     * The project fields are separate from the organisation fields; each can be set on its own,
     * and nothing ties the two groups together.
     */
    private String projectId;
    private String projectName;

    public String getImgTabType() {
        return imgTabType;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getModelName() {
        return modelName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public String getMsgTime() {
        return msgTime;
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

    public String getPermissionCode() {
        return permissionCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public boolean isNeedShowList() {
        return needShowList;
    }

    public void setImgTabType(String imgTabType) {
        this.imgTabType = imgTabType;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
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

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Lists all 14 fields in a fixed order that differs from the declaration order, with
     * imgTabType moved up to follow imgurl. String fields are wrapped in single quotes and a null
     * prints as null, while needShowList prints without quotes.
     */
    @Override
    public String toString() {
        return "MsgFouldMethodBean{" +
                "imgurl='" + imgurl + '\'' +
                ", imgTabType='" + imgTabType + '\'' +
                ", modelName='" + modelName + '\'' +
                ", permissionCode='" + permissionCode + '\'' +
                ", orgLevel='" + orgLevel + '\'' +
                ", orgUserId='" + orgUserId + '\'' +
                ", orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", msgCount='" + msgCount + '\'' +
                ", msgTime='" + msgTime + '\'' +
                ", needShowList=" + needShowList +
                ", projectId='" + projectId + '\'' +
                ", projectName='" + projectName + '\'' +
                '}';
    }
}
