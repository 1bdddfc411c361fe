/*
 * Holds one asset row of an inventory count plan. The row carries identifiers, description and
 * vehicle data, a numeric book quantity, counted and disposed quantities, and status flags kept as
 * text codes. Each field is read and written only through its matching getter and setter, with no
 * checks or conversion. toString renders a subset of the fields on one line for logging.
 * Implementing Serializable lets an instance be written out and read back as a single object by
 * Java serialization.
 */
package com.obravik.network_library.model.message.assetinventory;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's members. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * read back.
 */
public class AssetInventoryBean implements Serializable {

    /**
     * 主键
     */
    private String id;
    /**
     * 盘点计划ID
     */
    private String planId;
    /**
     * 资产编号
     */
    private String assetAnln1;
    /**
     * 资产描述
     */
    private String assetTxt50;
    /**
     * 资产类型
     */
    private String assetType;
    /**
     * 使用部门
     */
    private String assetUseDep;
    /**
     * 车牌号码
     */
    private String vbiLicense;
    /**
     * 出厂编号
     */
    private String manufacturingNo;
    /**
     * 车架号
     */
    private String frameNo;
    /**
     * Starts as the empty string rather than null, so getVehUrl returns an empty string on any
     * instance whose setter was never called. setVehUrl(null) can still store null.
     */
    private String vehUrl = "";
    /**
     * 账面数量
     */
    private double assetMenge;
    /**
     * 盘点数量
     */
    private String assetChekNum;
    /**
     * 处置数量
     */
    private String assetDisNum;
    /**
     * 是否盘点 0:未盘点；1：已盘点和已处置；
     */
    private String isCheck;
    /**
     * 盘点处置状态：0未盘点、1盘亏、2盘盈、3正常、4其他、5报废、6报损、7未新增、8已新增
     */
    private String checkType;
    /**
     * 是否当前用户该盘点的资产 1:是；0：不是
     */
    private String isCurrentJoin;
    /**
     * 是否可以参与盘点 是否台车或应该盘点的资产 0：不可以；1：是
     */
    private String isJoin;
    /**
     * 单位（台）
     */
    private String assetMeins;
    /**
     * 存放地点 ---车牌号对应的母公司
     */
    private String assetSaveAdd;


    public String getAssetAnln1() {
        return assetAnln1;
    }

    public String getAssetChekNum() {
        return assetChekNum;
    }

    public String getAssetDisNum() {
        return assetDisNum;
    }

    public String getAssetMeins() {
        return assetMeins;
    }

    /**
     * The book quantity is a primitive double that is 0.0 on a new instance, while the counted and
     * disposed quantities are strings. Comparing them needs a parse first, e.g. book 1.0 against
     * assetChekNum "1" gives equal only after Double.parseDouble("1").
     */
    public double getAssetMenge() {
        return assetMenge;
    }

    public String getAssetSaveAdd() {
        return assetSaveAdd;
    }

    public String getAssetTxt50() {
        return assetTxt50;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getAssetUseDep() {
        return assetUseDep;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public String getId() {
        return id;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getIsCurrentJoin() {
        return isCurrentJoin;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public String getPlanId() {
        return planId;
    }

    public String getRegistration() {
        return registration;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public String getVehUrl() {
        return vehUrl;
    }

    public void setAssetAnln1(String assetAnln1) {
        this.assetAnln1 = assetAnln1;
    }

    /**
     * Stores the text as given; nothing here checks that it is numeric or that it fits within
     * assetMenge.
     */
    public void setAssetChekNum(String assetChekNum) {
        this.assetChekNum = assetChekNum;
    }

    public void setAssetDisNum(String assetDisNum) {
        this.assetDisNum = assetDisNum;
    }

    public void setAssetMeins(String assetMeins) {
        this.assetMeins = assetMeins;
    }

    public void setAssetMenge(double assetMenge) {
        this.assetMenge = assetMenge;
    }

    public void setAssetSaveAdd(String assetSaveAdd) {
        this.assetSaveAdd = assetSaveAdd;
    }

    public void setAssetTxt50(String assetTxt50) {
        this.assetTxt50 = assetTxt50;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setAssetUseDep(String assetUseDep) {
        this.assetUseDep = assetUseDep;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsCurrentJoin(String isCurrentJoin) {
        this.isCurrentJoin = isCurrentJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVehUrl(String vehUrl) {
        this.vehUrl = vehUrl;
    }

    /**
     * Declared after the accessors but still initialised when the instance is built, like every
     * field. getRegistration therefore returns an empty string until setRegistration is called.
     */
    private String registration = "";

    @Override
    public String toString() {
        // Built by plain concatenation, so unset strings print as 'null'. assetMenge is quoted
        // like the strings, so 2.0 prints as assetMenge='2.0'. vehUrl, assetMeins, assetSaveAdd
        // and registration do not appear in the output.
        return "AssetInventoryBean{" +
                "id='" + id + '\'' +
                ", planId='" + planId + '\'' +
                ", assetAnln1='" + assetAnln1 + '\'' +
                ", assetTxt50='" + assetTxt50 + '\'' +
                ", assetType='" + assetType + '\'' +
                ", assetUseDep='" + assetUseDep + '\'' +
                ", vbiLicense='" + vbiLicense + '\'' +
                ", manufacturingNo='" + manufacturingNo + '\'' +
                ", frameNo='" + frameNo + '\'' +
                ", assetMenge='" + assetMenge + '\'' +
                ", assetChekNum='" + assetChekNum + '\'' +
                ", assetDisNum='" + assetDisNum + '\'' +
                ", isCheck='" + isCheck + '\'' +
                ", checkType='" + checkType + '\'' +
                ", isCurrentJoin='" + isCurrentJoin + '\'' +
                ", isJoin='" + isJoin + '\'' +
                '}';
    }
}
