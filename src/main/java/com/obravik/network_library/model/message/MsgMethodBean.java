/*
 * Mutable holder for one message summary: image, permission code, content, count, time, a
 * visibility flag, optional project fields and a type name. It carries a subset of
 * MsgFouldMethodBean's fields without the organisation data, adds typeNameInfo, and has no
 * toString override.
 */
package com.obravik.network_library.model.message;

public class MsgMethodBean {
    private String imgurl ;
    private String permissionCode ;
    private String msgContent ;
    /**
     * The count and time are plain strings that are neither parsed nor checked here.
     */
    private String msgCount ;
    private String msgTime ;
    /**
     * Being primitive it defaults to false until set, so a missing value cannot be told apart from
     * false.
     */
    private boolean needShowList ;//是否可以查看

    private String projectId;
    private String projectName ;
    /**
     * Free-text type label, null until set.
     */
    private String typeNameInfo ;

    public String getImgurl() {
        return imgurl;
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

    public String getPermissionCode() {
        return permissionCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTypeNameInfo() {
        return typeNameInfo;
    }

    public boolean isNeedShowList() {
        return needShowList;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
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

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setTypeNameInfo(String typeNameInfo) {
        this.typeNameInfo = typeNameInfo;
    }
}
