/*
 * Holds one project record as plain text fields behind getters and setters, plus a single int for
 * the login prompt. The no-argument constructor fills every String field with an empty string, so
 * a fresh instance returns "" rather than null until a setter replaces a value. Nothing is parsed,
 * validated or computed: each setter stores its argument as given, null included, and each getter
 * hands back the current field. Being Serializable, instances can be written with Java object
 * streams or handed to code that requires that interface.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized before the change then fail to read back with
 * an InvalidClassException.
 */
public class PeopleProjectBean implements Serializable {

    /**
     * 申请人电话
     */
    private String applicantMobileNo;
    /**
     * 申请人 工号 姓名
     */
    private String applicantName;
    private String cityId;
    private String cityName;
    private String companyId;
    private String contractUrl;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建人
     */
    private String createUserId;
    private String createUserName;
    /**
     * 是否删除了
     */
    private String deleteFlag;
    private String districtId;
    private String districtName;
    private String enableFlag;

    /**
     * The only non-String field; the constructor leaves it alone, so it starts at 0, and no value
     * passed to its setter is range-checked here.
     */
    private int isLoginPrompt;
    /**
     * 地址
     */
    private String positionAddress;
    /**
     * 纬度
     */
    private String positionLat;
    /**
     * 经度
     */
    private String positionLon;
    /**
     * 项目编号
     */
    private String projectCode;
    /**
     * 项目id
     */
    private String projectId;
    private String projectName;
    /**
     * 项目简称
     */
    private String projectShortName;
    private String provinceId;
    private String provinceName;
    private String remark;
    private String showLevel;
    private String sponsorCompany;
    private String sponsorCompanyName;
    /**
     * 音频地址
     */
    private String voicePath;

    /**
     * Getters return the stored reference directly; it is "" after construction, but a setter may
     * since have stored null, so callers should not assume a non-null result.
     */
    public String getApplicantMobileNo() {
        return applicantMobileNo;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    /**
     * Returns the raw int, 0 unless setIsLoginPrompt was called.
     */
    public int getIsLoginPrompt() {
        return isLoginPrompt;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    /**
     * Latitude comes back as text, as does longitude below; callers needing a number must parse
     * it, and the constructor default "" makes Double.parseDouble throw NumberFormatException, so
     * test for empty first.
     */
    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectShortName() {
        return projectShortName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public String getSponsorCompany() {
        return sponsorCompany;
    }

    public String getSponsorCompanyName() {
        return sponsorCompanyName;
    }

    public String getVoicePath() {
        return voicePath;
    }

    /**
     * Setters assign with no trimming, null check or format check, so the empty-string default
     * from the constructor holds only until one of them is called with null.
     */
    public void setApplicantMobileNo(String applicantMobileNo) {
        this.applicantMobileNo = applicantMobileNo;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    /**
     * Stored as text with no date parsing, so whatever format the caller supplies comes back
     * unchanged from getCreateTime.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setIsLoginPrompt(int isLoginPrompt) {
        this.isLoginPrompt = isLoginPrompt;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectShortName(String projectShortName) {
        this.projectShortName = projectShortName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public void setSponsorCompany(String sponsorCompany) {
        this.sponsorCompany = sponsorCompany;
    }

    public void setSponsorCompanyName(String sponsorCompanyName) {
        this.sponsorCompanyName = sponsorCompanyName;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Sets all 27 String fields to "" so that code reading a new instance, for example
     * concatenating getCityName() into a label, gets an empty piece instead of the text "null";
     * isLoginPrompt keeps its default 0.
     */
    public PeopleProjectBean() {
        this.applicantMobileNo = "";
        this.applicantName = "";
        this.cityId = "";
        this.cityName = "";
        this.contractUrl = "";
        this.createTime = "";
        this.createUserId = "";
        this.createUserName = "";
        this.deleteFlag = "";
        this.districtId = "";
        this.districtName = "";
        this.enableFlag = "";
        this.positionAddress = "";
        this.positionLat = "";
        this.positionLon = "";
        this.projectCode = "";
        this.projectId = "";
        this.projectName = "";
        this.projectShortName = "";
        this.provinceId = "";
        this.provinceName = "";
        this.remark = "";
        this.showLevel = "";
        this.sponsorCompany = "";
        this.sponsorCompanyName = "";
        this.voicePath = "";
        // Assigned last, out of declaration order; the assignments are independent, so order does
        // not matter, but any new String field must be added to this list or it will start as
        // null.
        this.companyId = "";
    }
}
