/*
 * Holds one history record as flat fields with a getter and setter each, plus a nested DriversBean
 * and a list of photo URL strings. Nearly all values, including amounts such as oilAddCost and
 * oilAddVolume and times such as oilAddTime, are kept as Strings exactly as set, so readers must
 * parse them; only positionLat and positionLon are doubles. Nothing links the fields: setting one
 * never updates another, and calls may come in any order. The class implements Serializable, so
 * every object it references must also be serializable for Java serialization of a record to
 * succeed.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OilHistroyListBean implements Serializable {

    /**
     * Most String fields start as "", so their getters return an empty string until set; a setter
     * given null stores null.
     */
    private String address="";
    private String billNum="";
    private String cardNo="";
    private String dataFlag="";
    /**
     * driversBean starts null, and getDriversBean returns the same object that was set, so changes
     * made through it are visible here.
     */
    private DriversBean driversBean;
    private String effectMileage="";
    private String enableStatus="";
    private String errorMsg="";
    private String errorType="";
    /**
     * Unlike the other Strings, exceptionFlag, exceptionFlagName and facilityName have no
     * initializer, so they return null rather than "" until set; callers comparing them must check
     * for null first.
     */
    private String exceptionFlag;
    private String exceptionFlagName;
    private String facilityName;
    private String frameNo="";
    /**
     * fuelForHundred is a String here, while OilIndexDetailBean keeps a field of the same name as
     * a double, so copying between the two needs an explicit parse or format, for example "8.5" to
     * 8.5.
     */
    private String fuelForHundred="";
    private String id= "";
    private String insertTime="";
    private String insertUserName="";
    private String mileage="";
    /**
     * oilAddCost, oilAddPerCost, oilAddVolume and oilCostDiscount are independent strings; nothing
     * here computes cost from volume and per-unit cost, so each must be set on its own.
     */
    private String oilAddCost="";
    private String oilAddPerCost="";
    private String oilAddTime= "";
    private String oilAddVolume= "";
    private String oilCostDiscount="";
    private String oilProduct="";
    private String onlineStatus = "";
    private String operator="";
    private String operatorName="";
    /**
     * photoUrlList starts null rather than empty, and no element is checked to be a URL.
     */
    private List<String> photoUrlList;
    /**
     * positionLat and positionLon default to 0.0, so an unset position reads the same as a stored
     * 0.0, 0.0.
     */
    private double positionLat;
    private double positionLon;
    private String productSerialNo="";
    private String projectId="";
    private String projectInnerNo="";
    private String projectName="";
    private String remark="";
    private String vbiId = "";
    private String vehClass="";
    private String vehClassName="";
    private String vehLicense="";
    private String vehSecondClass="";
    private String vehSecondClassName="";
    private String vtiId="";
    private String vtiName="";
    private String workStatus = "";

    public String getAddress() {
        return address;
    }

    public String getBillNum() {
        return billNum;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public DriversBean getDriversBean() {
        return driversBean;
    }

    public String getEffectMileage() {
        return effectMileage;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorType() {
        return errorType;
    }

    /**
     * Returns null, not "", when setExceptionFlag has never been called.
     */
    public String getExceptionFlag() {
        return exceptionFlag;
    }

    public String getExceptionFlagName() {
        return exceptionFlagName;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public String getFuelForHundred() {
        return fuelForHundred;
    }

    public String getId() {
        return id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getInsertUserName() {
        return insertUserName;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOilAddCost() {
        return oilAddCost;
    }

    public String getOilAddPerCost() {
        return oilAddPerCost;
    }

    public String getOilAddTime() {
        return oilAddTime;
    }

    public String getOilAddVolume() {
        return oilAddVolume;
    }

    public String getOilCostDiscount() {
        return oilCostDiscount;
    }

    public String getOilProduct() {
        return oilProduct;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this record.
     */
    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public double getPositionLat() {
        return positionLat;
    }

    public double getPositionLon() {
        return positionLon;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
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

    public String getVehLicense() {
        return vehLicense;
    }

    public String getVehSecondClass() {
        return vehSecondClass;
    }

    public String getVehSecondClassName() {
        return vehSecondClassName;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    /**
     * Keeps the given reference; null is accepted and clears the driver.
     */
    public void setDriversBean(DriversBean driversBean) {
        this.driversBean = driversBean;
    }

    public void setEffectMileage(String effectMileage) {
        this.effectMileage = effectMileage;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setExceptionFlag(String exceptionFlag) {
        this.exceptionFlag = exceptionFlag;
    }

    public void setExceptionFlagName(String exceptionFlagName) {
        this.exceptionFlagName = exceptionFlagName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public void setFuelForHundred(String fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setInsertUserName(String insertUserName) {
        this.insertUserName = insertUserName;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOilAddCost(String oilAddCost) {
        this.oilAddCost = oilAddCost;
    }

    public void setOilAddPerCost(String oilAddPerCost) {
        this.oilAddPerCost = oilAddPerCost;
    }

    public void setOilAddTime(String oilAddTime) {
        this.oilAddTime = oilAddTime;
    }

    public void setOilAddVolume(String oilAddVolume) {
        this.oilAddVolume = oilAddVolume;
    }

    public void setOilCostDiscount(String oilCostDiscount) {
        this.oilCostDiscount = oilCostDiscount;
    }

    public void setOilProduct(String oilProduct) {
        this.oilProduct = oilProduct;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Keeps the caller's list, so later changes the caller makes show through getPhotoUrlList.
     */
    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    /**
     * There is no range check, so a value outside -90 to 90 is stored as given.
     */
    public void setPositionLat(double positionLat) {
        this.positionLat = positionLat;
    }

    /**
     * Likewise stored without a range check; for example, 200.0 is kept as is.
     */
    public void setPositionLon(double positionLon) {
        this.positionLon = positionLon;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setVehSecondClass(String vehSecondClass) {
        this.vehSecondClass = vehSecondClass;
    }

    public void setVehSecondClassName(String vehSecondClassName) {
        this.vehSecondClassName = vehSecondClassName;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }

    /**
     * workStatus, like onlineStatus and enableStatus, is stored as free text, and no allowed
     * values are checked.
     */
    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
