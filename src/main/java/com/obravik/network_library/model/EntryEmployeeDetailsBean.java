/*
 * Carries one employee's full profile as strings, plus two boolean flags and an optional nested
 * contract summary, with plain accessors and no logic. Coded attributes are stored as a code field
 * beside a display-name field, for example userGender with userGenderName. The setters never sync
 * these pairs, so whoever fills the bean must set both. Some fields are declared after the
 * accessors that use them, which Java allows. Java serialization of the bean also serializes its
 * nested EmpContractInfoBean, which implements Serializable too.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EntryEmployeeDetailsBean implements Serializable {

    /**
     * The bank card number, bank name and card image URL are three separate fields, and nothing
     * requires them to be set together.
     */
    private String bankCard;
    private String bankName;
    private String bankcardImgUrl;
    private String birthday;
    /**
     * This is one of the code and display-name pairs: certificateFlag with certificateFlagName.
     * The same pattern covers clothesSize, drivingLicenseRank, insuranceType, shoeSize,
     * userGender, userRank and workInfoFlag. Each setter changes one side only, so a bean with a
     * new code and the old name stays inconsistent until both are set.
     */
    private String certificateFlag;
    private String certificateFlagName;
    private String clothesSize;
    private String clothesSizeName;
    private String contactAddress;
    /**
     * The expiry is kept as text, apart from drivingLicense and drivingLicenseRank, and is never
     * parsed or compared here.
     */
    private String drivingLicenseExpireDate;
    private String drivingLicenseRank;
    private String drivingLicenseRankName;
    private String emergencyContact;
    /**
     * Stays null until setEmpContractInfo runs, so any read through getEmpContractInfo must handle
     * a missing contract.
     */
    private EmpContractInfoBean empContractInfo;
    private String employType;
    private String familyContact;
    private String id;
    /**
     * The effective date, expiry date and expiry type are independent strings, so an expiry type
     * can be set with no expiry date and nothing will object.
     */
    private String idcardEffectiveDate;
    private String idcardExpireDate;
    private String idcardExpireType;
    private String idcardImgBackUrl;
    private String idcardImgUrl;
    private String idcardIssuingAuthority;
    private String insuranceType;
    private String insuranceTypeName;
    private String oldCompany;
    private String oldLeader;
    private String orgId;
    private String orgName;
    private String photoUrl;
    private String racial;
    private String realName;
    private String remark;
    private String shoeSize;
    private String shoeSizeName;
    /**
     * Age is stored text and is not derived from birthday, so the two can disagree unless the
     * caller keeps them aligned.
     */
    private String userAge;
    private String userContact;
    private String userGender;
    private String userGenderName;
    private String userRank;
    private String userRankName;
    private String workNo;

    /**
     * These primitive booleans default to false and cannot be null, unlike every string field.
     * Their accessors use the is-prefix form that JavaBeans expects for booleans.
     */
    private boolean trueUserContact;
    private boolean trueFamilyContact;
    /**
     * A free-form string flag, kept as text rather than a boolean.
     */
    private String enableFlag;

    public String getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    /**
     * Returns only the stored flag and never inspects userContact, so the flag is only as current
     * as the last setTrueUserContact call.
     */
    public boolean isTrueUserContact() {
        return trueUserContact;
    }

    public void setTrueUserContact(boolean trueUserContact) {
        this.trueUserContact = trueUserContact;
    }

    /**
     * Like isTrueUserContact, it reports the stored flag without looking at familyContact.
     */
    public boolean isTrueFamilyContact() {
        return trueFamilyContact;
    }

    public void setTrueFamilyContact(boolean trueFamilyContact) {
        this.trueFamilyContact = trueFamilyContact;
    }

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

    public String getCertificateFlag() {
        return certificateFlag;
    }

    public String getCertificateFlagName() {
        return certificateFlagName;
    }

    public String getClothesSize() {
        return clothesSize;
    }

    public String getClothesSizeName() {
        return clothesSizeName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getDrivingLicenseExpireDate() {
        return drivingLicenseExpireDate;
    }

    public String getDrivingLicenseRank() {
        return drivingLicenseRank;
    }

    public String getDrivingLicenseRankName() {
        return drivingLicenseRankName;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    /**
     * Returns the same nested object that was stored, or null, so changes made through it show in
     * this bean.
     */
    public EmpContractInfoBean getEmpContractInfo() {
        return empContractInfo;
    }

    public String getEmployType() {
        return employType;
    }

    public String getFamilyContact() {
        return familyContact;
    }

    public String getId() {
        return id;
    }

    public String getIdcardEffectiveDate() {
        return idcardEffectiveDate;
    }

    public String getIdcardExpireDate() {
        return idcardExpireDate;
    }

    public String getIdcardExpireType() {
        return idcardExpireType;
    }

    public String getIdcardImgBackUrl() {
        return idcardImgBackUrl;
    }

    public String getIdcardImgUrl() {
        return idcardImgUrl;
    }

    public String getIdcardIssuingAuthority() {
        return idcardIssuingAuthority;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public String getInsuranceTypeName() {
        return insuranceTypeName;
    }

    public String getOldCompany() {
        return oldCompany;
    }

    public String getOldLeader() {
        return oldLeader;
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

    public String getRacial() {
        return racial;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public String getShoeSize() {
        return shoeSize;
    }

    public String getShoeSizeName() {
        return shoeSizeName;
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

    public void setCertificateFlag(String certificateFlag) {
        this.certificateFlag = certificateFlag;
    }

    public void setCertificateFlagName(String certificateFlagName) {
        this.certificateFlagName = certificateFlagName;
    }

    public void setClothesSize(String clothesSize) {
        this.clothesSize = clothesSize;
    }

    public void setClothesSizeName(String clothesSizeName) {
        this.clothesSizeName = clothesSizeName;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setDrivingLicenseExpireDate(String drivingLicenseExpireDate) {
        this.drivingLicenseExpireDate = drivingLicenseExpireDate;
    }

    public void setDrivingLicenseRank(String drivingLicenseRank) {
        this.drivingLicenseRank = drivingLicenseRank;
    }

    public void setDrivingLicenseRankName(String drivingLicenseRankName) {
        this.drivingLicenseRankName = drivingLicenseRankName;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEmpContractInfo(EmpContractInfoBean empContractInfo) {
        this.empContractInfo = empContractInfo;
    }

    public void setEmployType(String employType) {
        this.employType = employType;
    }

    public void setFamilyContact(String familyContact) {
        this.familyContact = familyContact;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcardEffectiveDate(String idcardEffectiveDate) {
        this.idcardEffectiveDate = idcardEffectiveDate;
    }

    public void setIdcardExpireDate(String idcardExpireDate) {
        this.idcardExpireDate = idcardExpireDate;
    }

    public void setIdcardExpireType(String idcardExpireType) {
        this.idcardExpireType = idcardExpireType;
    }

    public void setIdcardImgBackUrl(String idcardImgBackUrl) {
        this.idcardImgBackUrl = idcardImgBackUrl;
    }

    public void setIdcardImgUrl(String idcardImgUrl) {
        this.idcardImgUrl = idcardImgUrl;
    }

    public void setIdcardIssuingAuthority(String idcardIssuingAuthority) {
        this.idcardIssuingAuthority = idcardIssuingAuthority;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setInsuranceTypeName(String insuranceTypeName) {
        this.insuranceTypeName = insuranceTypeName;
    }

    public void setOldCompany(String oldCompany) {
        this.oldCompany = oldCompany;
    }

    public void setOldLeader(String oldLeader) {
        this.oldLeader = oldLeader;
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

    public void setRacial(String racial) {
        this.racial = racial;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public void setShoeSizeName(String shoeSizeName) {
        this.shoeSizeName = shoeSizeName;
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
     * Reads a field declared further down the class, which is legal in Java, so moving
     * declarations does not change behaviour.
     */
    public String getDriverLicenseFrontUrl() {
        return driverLicenseFrontUrl;
    }

    public void setDriverLicenseFrontUrl(String driverLicenseFrontUrl) {
        this.driverLicenseFrontUrl = driverLicenseFrontUrl;
    }

    public String getDriverLicenseBackUrl() {
        return driverLicenseBackUrl;
    }

    public void setDriverLicenseBackUrl(String driverLicenseBackUrl) {
        this.driverLicenseBackUrl = driverLicenseBackUrl;
    }

    /**
     * 驾驶证正面url
     */
    private String driverLicenseFrontUrl;
    /**
     * 驾驶证反面url
     */
    private String driverLicenseBackUrl;

    /**
     * A separate field from driverLicenseFrontUrl, with no back-side counterpart, and nothing
     * copies a value between the two front-side URLs.
     */
    public String getDriverLicenseFrontPhotoUrl() {
        return driverLicenseFrontPhotoUrl;
    }

    public void setDriverLicenseFrontPhotoUrl(String driverLicenseFrontPhotoUrl) {
        this.driverLicenseFrontPhotoUrl = driverLicenseFrontPhotoUrl;
    }

    private String driverLicenseFrontPhotoUrl;

    /**
     * The code side of the workInfoFlag and workInfoFlagName pair, declared below its accessors.
     */
    public String getWorkInfoFlag() {
        return workInfoFlag;
    }

    public void setWorkInfoFlag(String workInfoFlag) {
        this.workInfoFlag = workInfoFlag;
    }

    public String getWorkInfoFlagName() {
        return workInfoFlagName;
    }

    public void setWorkInfoFlagName(String workInfoFlagName) {
        this.workInfoFlagName = workInfoFlagName;
    }

    private String workInfoFlag;
    private String workInfoFlagName;

    /**
     * The licence number is held apart from its rank and expiry, and no check ties them together.
     */
    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    /**
     * 驾驶证编号
     */
    private String drivingLicense;


    /**
     * A plain string, independent of workNo and every other identifier in this bean.
     */
    public String getIdLicense() {
        return idLicense;
    }

    public void setIdLicense(String idLicense) {
        this.idLicense = idLicense;
    }


    /**
     * 当前企业证书
     */
    private String idLicense;

    /**
     * Kept as a string rather than a boolean, so callers compare text values and must handle null.
     */
    public String getCustomize() {
        return customize;
    }

    public void setCustomize(String customize) {
        this.customize = customize;
    }

    /**
     * 是否定制设备
     */
    private String customize;
    /**
     * 是否建立过合同
     */
    private String startContract;

    /**
     * A string stored on its own, not derived from whether empContractInfo is set, so the two can
     * disagree.
     */
    public String getStartContract() {
        return startContract;
    }

    public void setStartContract(String startContract) {
        this.startContract = startContract;
    }

    /**
     * The departure and entry dates are independent strings, with no ordering check and no
     * parsing.
     */
    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * 离职时间
     */
    private String departureDate;
    /**
     * 入职时间
     */
    private String entryDate;


    /**
     * A static nested type, so instances need no enclosing bean. It is Serializable in its own
     * right, which serializing the outer bean requires. Its fields mirror EntryContractNoBean,
     * except that the key is contractId.
     */
    public static class EmpContractInfoBean implements Serializable {

        private String contractId;
        private String contractMoney;
        private String contractNo;
        private String contractStatus;
        private String contractSubjec;
        private String contractType;
        private String employeeContractSubjecName;
        private String employeeContractTypeName;
        /**
         * Null until set. With a non-null list, Java serialization also needs the list
         * implementation to be serializable.
         */
        private List<String> contractUrl;

        public String getContractId() {
            return contractId;
        }

        public String getContractMoney() {
            return contractMoney;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public String getContractSubjec() {
            return contractSubjec;
        }

        public String getContractType() {
            return contractType;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes URLs
         * changes this bean's contents.
         */
        public List<String> getContractUrl() {
            return contractUrl;
        }

        public String getEmployeeContractSubjecName() {
            return employeeContractSubjecName;
        }

        public String getEmployeeContractTypeName() {
            return employeeContractTypeName;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setContractMoney(String contractMoney) {
            this.contractMoney = contractMoney;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setContractSubjec(String contractSubjec) {
            this.contractSubjec = contractSubjec;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * here.
         */
        public void setContractUrl(List<String> contractUrl) {
            this.contractUrl = contractUrl;
        }

        public void setEmployeeContractSubjecName(String employeeContractSubjecName) {
            this.employeeContractSubjecName = employeeContractSubjecName;
        }

        public void setEmployeeContractTypeName(String employeeContractTypeName) {
            this.employeeContractTypeName = employeeContractTypeName;
        }
    }
}
