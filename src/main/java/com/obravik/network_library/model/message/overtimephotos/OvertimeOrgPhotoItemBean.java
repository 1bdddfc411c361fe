/*
 * Describes one photo record. It holds a smaller-file URL (fileMinUrl) beside a large-file URL
 * (fileUrl), the file name and id, the phone IMEI, the organization name, and the time the photo
 * was taken. It also holds the location as an address plus latitude and longitude, and the upload
 * organization, time and user code. It also carries a selection flag, isCheck, that lives only on
 * this object. The accessors are plain field reads and writes, and nothing is validated or
 * derived.
 */
package com.obravik.network_library.model.message.overtimephotos;

import java.io.Serializable;

/**
 * 照片item
 */
public class OvertimeOrgPhotoItemBean implements Serializable {
    /**
     * 是否选中
     */
    private boolean isCheck = false;

    /**
     * 文件地址
     */
    private String fileMinUrl;

    /**
     * 文件
     */
    private String fileName;

    /**
     * 大文件地址
     */
    private String fileUrl;

    /**
     * 文件标识
     */
    private String id;

    /**
     * 手机IMEI
     */
    private String imei;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * 照片时间
     */
    private String photoTime = "";

    /**
     * 定位地址
     */
    private String positionAddress;

    /**
     * 定位纬度
     */
    private double positionLat;

    /**
     * 定位经度
     */
    private double positionLon;

    /**
     * Has no default value, so it stays null until setRealName is called, unlike photoTime, which
     * starts as an empty string.
     */
    private String realName;

    /**
     * 上传组织
     */
    private String uploadOrgId;

    /**
     * 上传时间
     */
    private String uploadTime;

    /**
     * 上传人
     */
    private String uploadUserCode;

    public String getFileMinUrl() {
        return fileMinUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * On a new instance this returns "" rather than null, because the field is initialised to an
     * empty string; a later setPhotoTime(null) still makes it null.
     */
    public String getPhotoTime() {
        return photoTime;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    /**
     * Latitude and longitude are primitive doubles, so an item whose position was never set reads
     * 0.0 and 0.0, not null. A caller cannot tell an unset position from a real zero coordinate by
     * these values alone.
     */
    public double getPositionLat() {
        return positionLat;
    }

    public double getPositionLon() {
        return positionLon;
    }

    public String getRealName() {
        return realName;
    }

    public String getUploadOrgId() {
        return uploadOrgId;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUploadUserCode() {
        return uploadUserCode;
    }

    /**
     * The selection flag starts false and changes only through setCheck, so it is per-instance
     * state that is separate from the photo data.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFileMinUrl(String fileMinUrl) {
        this.fileMinUrl = fileMinUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoTime(String photoTime) {
        this.photoTime = photoTime;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setPositionLat(double positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(double positionLon) {
        this.positionLon = positionLon;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUploadOrgId(String uploadOrgId) {
        this.uploadOrgId = uploadOrgId;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUploadUserCode(String uploadUserCode) {
        this.uploadUserCode = uploadUserCode;
    }
}
