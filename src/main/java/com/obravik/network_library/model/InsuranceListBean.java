/*
 * Carries one record for an insurance listing: group and vehicle identifiers, vtiId, vbiId, insure
 * and expiry dates as strings, and several flags. There is no logic; every value comes in through
 * a setter and goes out through the matching getter unchanged. The fields fall into three default
 * groups. Some strings start as "", others have no initializer and stay null, and the flags
 * default to false, except the boxed roleCode, which defaults to null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and adding, removing or retyping a field changes it.
 */
public class InsuranceListBean implements Serializable {

    /**
     * These String fields start as "", so a record read before any setter call returns empty
     * strings here rather than null.
     */
    private String vehGroupId = "";

    private String vehGroupName = "";

    private String productSerialNo = "";

    private String projectInnerNo = "";

    private String vehLicense = "";

    private String vtiId = "";

    private String vtiName = "";

    private String vtiPicture = "";

    private String vehClass = "";

    private String vehClassName = "";

    private String vbiId = "";

    private String insureDate = "";

    private String insureExpireDate = "";

    private String regionProjectId = "";

    private String sourceType = "";

    /**
     * Boxed Boolean, so it has a third state, null, which is also the default; assigning
     * getRoleCode() to a boolean while it is null throws NullPointerException on unboxing.
     */
    private Boolean roleCode;

    /**
     * Primitive flags default to false; unlike roleCode they can never be null.
     */
    private boolean whiteFlag;

    /**
     * The field keeps the is prefix while its accessors are isAllowHandle() and setAllowHandle. By
     * JavaBeans naming the property is therefore allowHandle, and isExpireRemind and isLackInfo
     * follow the same pattern.
     */
    private boolean isAllowHandle;

    private boolean isExpireRemind;

    private boolean isLackInfo;

    /**
     * overdueDay and billNum have no initializer, so unlike the fields above they read as null
     * until set.
     */
    private String overdueDay;

    private String billNum;

    public String getBillNum() {
        return billNum;
    }

    /**
     * Dates are plain strings; nothing here parses them or checks that insureDate comes before
     * insureExpireDate.
     */
    public String getInsureDate() {
        return insureDate;
    }

    public String getInsureExpireDate() {
        return insureExpireDate;
    }

    public String getOverdueDay() {
        return overdueDay;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getRegionProjectId() {
        return regionProjectId;
    }

    public Boolean getRoleCode() {
        return roleCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public String getVtiPicture() {
        return vtiPicture;
    }

    public boolean isAllowHandle() {
        return isAllowHandle;
    }

    /**
     * Returns the stored flag only; it is not worked out from insureExpireDate or overdueDay.
     */
    public boolean isExpireRemind() {
        return isExpireRemind;
    }

    public boolean isLackInfo() {
        return isLackInfo;
    }

    public boolean isWhiteFlag() {
        return whiteFlag;
    }

    public void setAllowHandle(boolean allowHandle) {
        isAllowHandle = allowHandle;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setExpireRemind(boolean expireRemind) {
        isExpireRemind = expireRemind;
    }

    public void setInsureDate(String insureDate) {
        this.insureDate = insureDate;
    }

    public void setInsureExpireDate(String insureExpireDate) {
        this.insureExpireDate = insureExpireDate;
    }

    public void setLackInfo(boolean lackInfo) {
        isLackInfo = lackInfo;
    }

    public void setOverdueDay(String overdueDay) {
        this.overdueDay = overdueDay;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setRegionProjectId(String regionProjectId) {
        this.regionProjectId = regionProjectId;
    }

    public void setRoleCode(Boolean roleCode) {
        this.roleCode = roleCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    public void setVtiPicture(String vtiPicture) {
        this.vtiPicture = vtiPicture;
    }

    public void setWhiteFlag(boolean whiteFlag) {
        this.whiteFlag = whiteFlag;
    }
}
