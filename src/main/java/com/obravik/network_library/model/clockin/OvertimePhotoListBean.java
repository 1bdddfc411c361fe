/*
 * Serializable data holder for one uploaded photo record: file links and name, the uploading
 * device, person and organisation, where the photo was taken and when it was uploaded. It has no
 * logic of its own; every field is written and read through a plain setter and getter, so any
 * check or conversion happens in the callers.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized copies from being read back.
 */
public class OvertimePhotoListBean implements Serializable{

	private String fileMinUrl;
	private String fileName;//文件名字
	private String fileUrl;//图片路径
	private String id;//图片id
	private String imei;//设备id
	private String orgName;//公司
	private String positionAddress;//地址
	/**
	 * Primitive double, so an unset coordinate reads as 0.0 rather than null and cannot be told
	 * apart from a real zero value.
	 */
	private double positionLat;//纬度
	private double positionLon;//经度
	private String realName;//姓名
	private String uploadOrgId;//公司id
	/**
	 * Kept as raw text; nothing here parses or checks its format.
	 */
	private String uploadTime;//上传时间
	private String uploadUserCode;//userCode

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

	public String getPositionAddress() {
		return positionAddress;
	}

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
