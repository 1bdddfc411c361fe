/*
 * Holds values for one uploaded item: a url, a field name, and text fields named for ID card, bank
 * card, driving licence, plate and fuel details. All twenty-five fields are strings that start
 * empty rather than null, and each has a getter and setter that store and return the value
 * unchanged, so one flat object serves every kind of item and fields that are never set stay
 * empty.
 */
package com.obravik.network_library.model.upload;

import java.io.Serializable;

public class UploadOcrBean implements Serializable {

    /**
     * Each initializer here makes an untouched getter return an empty string, so callers can call
     * isEmpty without a null check until a setter is given null. Java deserialization does not run
     * these initializers, so a field absent from an older serialized stream comes back null rather
     * than empty.
     */
    private String url = "";
    /**
     * Stored as given; this class does not tie its value to which of the other fields are filled
     * in.
     */
    private String fieldName = "";
    private String licensePlate = "";
    private String bankcardNumber = "";
    private String idcardNumber = "";
    private String idcardAddress = "";
    private String racial = "";
    /**
     * Birthday and age are independent strings; setting one does not compute or check the other.
     */
    private String idcardBirthday = "";
    /**
     * Expire type, expire date and effective date are stored separately, with no check that the
     * dates match the type or run in order.
     */
    private String idcardExpireType = "";
    private String idcardExpireDate = "";
    private String idcardEffectiveDate = "";
    private String issuanceAuthority = "";
    private String idcardName = "";
    /**
     * The gender and its name, like the licence class and class name below, are two free strings
     * that nothing here keeps consistent.
     */
    private String idcardGender = "";
    private String idcardGenderName = "";
    private String idcardAge = "";
    private String drivingLicenseNumber = "";
    private String drivingLicenseClass = "";
    private String drivingLicenseClassName = "";
    private String drivingLicenseCreateDate = "";
    private String drivingLicenseExpireDate = "";
    /**
     * Text rather than a boolean, so any value, including an empty string, is stored and returned
     * as is.
     */
    private String recognitionAbnormal = "";
    /**
     * The three fuel values are not derived from each other: with volume "10" and per cost "7.5",
     * cost stays whatever was set, not "75".
     */
    private String oilAddVolume = "";
    private String oilAddCost = "";
    private String oilAddPerCost = "";

    public String getBankcardNumber() {
        return bankcardNumber;
    }

    public String getDrivingLicenseClass() {
        return drivingLicenseClass;
    }

    public String getDrivingLicenseClassName() {
        return drivingLicenseClassName;
    }

    public String getDrivingLicenseCreateDate() {
        return drivingLicenseCreateDate;
    }

    public String getDrivingLicenseExpireDate() {
        return drivingLicenseExpireDate;
    }

    public String getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getIdcardAddress() {
        return idcardAddress;
    }

    public String getIdcardAge() {
        return idcardAge;
    }

    public String getIdcardBirthday() {
        return idcardBirthday;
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

    public String getIdcardGender() {
        return idcardGender;
    }

    public String getIdcardGenderName() {
        return idcardGenderName;
    }

    public String getIdcardName() {
        return idcardName;
    }

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getIssuanceAuthority() {
        return issuanceAuthority;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getOilAddCost() {
        return oilAddCost;
    }

    public String getOilAddPerCost() {
        return oilAddPerCost;
    }

    public String getOilAddVolume() {
        return oilAddVolume;
    }

    public String getRacial() {
        return racial;
    }

    public String getRecognitionAbnormal() {
        return recognitionAbnormal;
    }

    public String getUrl() {
        return url;
    }

    public void setBankcardNumber(String bankcardNumber) {
        this.bankcardNumber = bankcardNumber;
    }

    public void setDrivingLicenseClass(String drivingLicenseClass) {
        this.drivingLicenseClass = drivingLicenseClass;
    }

    public void setDrivingLicenseClassName(String drivingLicenseClassName) {
        this.drivingLicenseClassName = drivingLicenseClassName;
    }

    public void setDrivingLicenseCreateDate(String drivingLicenseCreateDate) {
        this.drivingLicenseCreateDate = drivingLicenseCreateDate;
    }

    public void setDrivingLicenseExpireDate(String drivingLicenseExpireDate) {
        this.drivingLicenseExpireDate = drivingLicenseExpireDate;
    }

    public void setDrivingLicenseNumber(String drivingLicenseNumber) {
        this.drivingLicenseNumber = drivingLicenseNumber;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIdcardAddress(String idcardAddress) {
        this.idcardAddress = idcardAddress;
    }

    public void setIdcardAge(String idcardAge) {
        this.idcardAge = idcardAge;
    }

    public void setIdcardBirthday(String idcardBirthday) {
        this.idcardBirthday = idcardBirthday;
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

    public void setIdcardGender(String idcardGender) {
        this.idcardGender = idcardGender;
    }

    public void setIdcardGenderName(String idcardGenderName) {
        this.idcardGenderName = idcardGenderName;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public void setIdcardNumber(String idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public void setIssuanceAuthority(String issuanceAuthority) {
        this.issuanceAuthority = issuanceAuthority;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setOilAddCost(String oilAddCost) {
        this.oilAddCost = oilAddCost;
    }

    public void setOilAddPerCost(String oilAddPerCost) {
        this.oilAddPerCost = oilAddPerCost;
    }

    public void setOilAddVolume(String oilAddVolume) {
        this.oilAddVolume = oilAddVolume;
    }

    public void setRacial(String racial) {
        this.racial = racial;
    }

    public void setRecognitionAbnormal(String recognitionAbnormal) {
        this.recognitionAbnormal = recognitionAbnormal;
    }

    /**
     * Passing null stores null, and the empty default is not restored; the same holds for every
     * setter in this class.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
