/*
 * Describes one published app version: download location, file size, version code and text,
 * forced-update flag, and release, status and type codes. It stores these values and makes no
 * version comparison itself.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AppVersionBean implements Serializable {

    //更新包下载地址
    private String downloadUrl = "";
    //是否强制更新
    private int isForciblyUpdate;
    //备注
    private String remark = "";
    //版本发布时间
    private String publishTime = "";
    //最新版本的文件大小
    private long fileSize;
    //最新版本号, 判断升级标识
    private String versionCode = "";
    //版本描述
    private String versionDesc = "";
    //版本标识 10：最新版本，20：下一版本，30：历史版本
    private int versionNum;
    //版本状态（30：启用,40：停用)
    private String versionStatus = "";
    //版本类型,10：正式版,20：测试版
    private String versionType = "";

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * fileSize is a long, so sizes above the int range fit; when unset it reads as 0.
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Returns an int flag that is 0 when unset, so a missing value reads the same as an explicit
     * 0.
     */
    public int getIsForciblyUpdate() {
        return isForciblyUpdate;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    /**
     * An unset versionNum reads as 0, which matches none of the 10, 20 and 30 codes in the field
     * notes.
     */
    public int getVersionNum() {
        return versionNum;
    }

    /**
     * versionStatus and versionType hold their codes as Strings while versionNum is an int, so a
     * check against 30 here must compare with the text "30".
     */
    public String getVersionStatus() {
        return versionStatus;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsForciblyUpdate(int isForciblyUpdate) {
        this.isForciblyUpdate = isForciblyUpdate;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
