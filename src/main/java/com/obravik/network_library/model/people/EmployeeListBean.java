/*
 * Holds one employee record as thirty-five string fields and two boolean flags, each read and
 * written through a plain getter and setter with no validation or conversion. Every string field
 * starts as an empty string, so a fresh instance returns "" rather than null until a setter is
 * handed null. OrgEmpListBean keeps lists of these records, and toString flattens every field into
 * one line in declaration order.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>EmployeeListBean</b>
 * <p>
 * 描述：员工列表数据
 */

public class EmployeeListBean implements Serializable {

    /**
     * The empty-string defaults let callers compare or concatenate these values without null
     * checks. This holds only while no setter has stored null; a field whose setter is never
     * called keeps returning "".
     */
    private String id = "";
    private String realName = "";
    private String workNo = "";
    /**
     * This field and userGenderName are stored independently, and no setter updates one from the
     * other, so a caller changing one must set the other to keep them consistent. The same holds
     * for userRank/userRankName, enableFlag/enableFlagName and
     * drivingLicenseRank/drivingLicenseRankName.
     */
    private String userGender = "";
    private String userGenderName = "";
    /**
     * Age is kept as text, so any arithmetic or comparison needs the caller to parse it and to
     * handle both the "" default and non-numeric values.
     */
    private String userAge = "";
    private String userRank = "";
    private String userRankName = "";
    private String userContact = "";
    private String orgId = "";
    private String orgName = "";
    private String idLicense = "";
    /**
     * The flag is a string, not a boolean, and the class gives no meaning to any particular value.
     */
    private String enableFlag = "";
    private String enableFlagName = "";
    private String drivingLicense = "";
    private String drivingLicenseRank = "";
    private String drivingLicenseRankName = "";
    /**
     * These dates are plain strings, as are entryDate, departureDate, birthday and
     * idcardExpireDate. The class neither parses them nor checks their format, so sorting them as
     * text matches date order only when every value uses the same fixed-width layout.
     */
    private String drivingLicenseExpireDate = "";
    /**
     * Image locations are held as text and are never fetched or checked here. An empty string
     * means none has been set.
     */
    private String driverLicenseBackUrl = "";
    private String driverLicenseFrontUrl = "";
    private String photoUrl = "";
    private String entryDate = "";
    private String departureDate = "";
    private String bankCard = "";
    private String birthday = "";
    private String remark = "";
    private String bankName = "";
    private String idcardExpireType = "";
    private String idcardExpireDate = "";
    private String employType = "";
    private String contractNo = "";
    private String idcardImgUrl = "";
    private String drivingLicenseImgUrl = "";
    private String bankcardImgUrl = "";
    private String contactAddress = "";
    /**
     * Unlike the string fields, the two flags default to false and cannot be null. They are read
     * through isX getters rather than getX.
     */
    private boolean trueUserContact;
    private boolean trueFamilyContact;


    /**
     * Getters return the stored reference directly. Because String is immutable, callers cannot
     * change the bean through the returned value.
     */
    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankcardImgUrl() {
        return bankcardImgUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDriverLicenseBackUrl() {
        return driverLicenseBackUrl;
    }

    public String getDriverLicenseFrontUrl() {
        return driverLicenseFrontUrl;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getDrivingLicenseExpireDate() {
        return drivingLicenseExpireDate;
    }

    public String getDrivingLicenseImgUrl() {
        return drivingLicenseImgUrl;
    }

    public String getDrivingLicenseRank() {
        return drivingLicenseRank;
    }

    public String getDrivingLicenseRankName() {
        return drivingLicenseRankName;
    }

    public String getEmployType() {
        return employType;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public String getEnableFlagName() {
        return enableFlagName;
    }

    public String getEntryDate() {
        return entryDate;
    }

    /**
     * Returns whatever identifier was last stored. The class does not require it to be non-empty
     * or unique, so code that keys maps on it must handle "" and duplicates.
     */
    public String getId() {
        return id;
    }

    public String getIdLicense() {
        return idLicense;
    }

    public String getIdcardExpireDate() {
        return idcardExpireDate;
    }

    public String getIdcardExpireType() {
        return idcardExpireType;
    }

    public String getIdcardImgUrl() {
        return idcardImgUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserGenderName() {
        return userGenderName;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public boolean isTrueFamilyContact() {
        return trueFamilyContact;
    }

    public boolean isTrueUserContact() {
        return trueUserContact;
    }

    /**
     * Setters store the argument as given, including null, which replaces the empty-string
     * default. For example, after setBankCard(null), getBankCard() returns null and toString
     * prints bankCard='null'.
     */
    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankcardImgUrl(String bankcardImgUrl) {
        this.bankcardImgUrl = bankcardImgUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDriverLicenseBackUrl(String driverLicenseBackUrl) {
        this.driverLicenseBackUrl = driverLicenseBackUrl;
    }

    public void setDriverLicenseFrontUrl(String driverLicenseFrontUrl) {
        this.driverLicenseFrontUrl = driverLicenseFrontUrl;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setDrivingLicenseExpireDate(String drivingLicenseExpireDate) {
        this.drivingLicenseExpireDate = drivingLicenseExpireDate;
    }

    public void setDrivingLicenseImgUrl(String drivingLicenseImgUrl) {
        this.drivingLicenseImgUrl = drivingLicenseImgUrl;
    }

    public void setDrivingLicenseRank(String drivingLicenseRank) {
        this.drivingLicenseRank = drivingLicenseRank;
    }

    public void setDrivingLicenseRankName(String drivingLicenseRankName) {
        this.drivingLicenseRankName = drivingLicenseRankName;
    }

    public void setEmployType(String employType) {
        this.employType = employType;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setEnableFlagName(String enableFlagName) {
        this.enableFlagName = enableFlagName;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdLicense(String idLicense) {
        this.idLicense = idLicense;
    }

    public void setIdcardExpireDate(String idcardExpireDate) {
        this.idcardExpireDate = idcardExpireDate;
    }

    public void setIdcardExpireType(String idcardExpireType) {
        this.idcardExpireType = idcardExpireType;
    }

    public void setIdcardImgUrl(String idcardImgUrl) {
        this.idcardImgUrl = idcardImgUrl;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Both flag setters simply overwrite the stored value. Nothing ties these flags to userContact
     * or to any other string field.
     */
    public void setTrueFamilyContact(boolean trueFamilyContact) {
        this.trueFamilyContact = trueFamilyContact;
    }

    public void setTrueUserContact(boolean trueUserContact) {
        this.trueUserContact = trueUserContact;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserGenderName(String userGenderName) {
        this.userGenderName = userGenderName;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    /**
     * Builds the text by concatenation, wrapping each string field in single quotes and leaving
     * the two booleans unquoted. A null field prints as realName='null', while the default prints
     * as realName=''.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order. A newly added field shows up in the output only if a
        // line for it is also added here.
        return "EmployeeListBean{" +
                "id='" + id + '\'' +
                ", realName='" + realName + '\'' +
                ", workNo='" + workNo + '\'' +
                ", userGender='" + userGender + '\'' +
                ", userGenderName='" + userGenderName + '\'' +
                ", userAge='" + userAge + '\'' +
                ", userRank='" + userRank + '\'' +
                ", userRankName='" + userRankName + '\'' +
                ", userContact='" + userContact + '\'' +
                ", orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", idLicense='" + idLicense + '\'' +
                ", enableFlag='" + enableFlag + '\'' +
                ", enableFlagName='" + enableFlagName + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                ", drivingLicenseRank='" + drivingLicenseRank + '\'' +
                ", drivingLicenseRankName='" + drivingLicenseRankName + '\'' +
                ", drivingLicenseExpireDate='" + drivingLicenseExpireDate + '\'' +
                ", driverLicenseBackUrl='" + driverLicenseBackUrl + '\'' +
                ", driverLicenseFrontUrl='" + driverLicenseFrontUrl + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", entryDate='" + entryDate + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", bankCard='" + bankCard + '\'' +
                ", birthday='" + birthday + '\'' +
                ", remark='" + remark + '\'' +
                ", bankName='" + bankName + '\'' +
                ", idcardExpireType='" + idcardExpireType + '\'' +
                ", idcardExpireDate='" + idcardExpireDate + '\'' +
                ", employType='" + employType + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", idcardImgUrl='" + idcardImgUrl + '\'' +
                ", drivingLicenseImgUrl='" + drivingLicenseImgUrl + '\'' +
                ", bankcardImgUrl='" + bankcardImgUrl + '\'' +
                ", contactAddress='" + contactAddress + '\'' +
                ", trueUserContact=" + trueUserContact +
                ", trueFamilyContact=" + trueFamilyContact +
                '}';
    }
}
