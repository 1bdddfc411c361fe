/*
 * Describes one oil-adding record for a vehicle: the vehicle and project identifiers, the operator
 * and driver, the station, the amounts and cost, the position and the photo URLs. It is a
 * serializable bean with only getters and setters. Most String fields start as empty strings, so
 * they read as non-null until a setter stores null. The exceptions are oilStationName, driversBean
 * and photoUrlList, which start as null. isSummary is a separate boolean flag that no other field
 * sets or reads.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class VehOilStatisticsHistoryBean implements Serializable {

    private String address = "";
    private String billNum = "";
    private String cardNo = "";
    /**
     * dataFlag, enableStatus, onlineStatus and workStatus are kept as raw text, so callers compare
     * them as strings, and an empty string means the value was never set.
     */
    private String dataFlag = "";
    /**
     * driversBean has no initializer, so getDriversBean returns null until setDriversBean is
     * called, and callers must check for null before using it.
     */
    private DriversBean driversBean;
    private String enableStatus = "";
    private String frameNo = "";
    private String id = "";
    private String insertTime = "";
    /**
     * The field is named isSummary while its accessors are isSummary() and setSummary(boolean).
     * JavaBeans introspection therefore maps both accessors to a property named summary, not
     * isSummary.
     */
    private boolean isSummary;
    private String mileage = "";
    /**
     * oilAddCost, oilAddCount, oilAddPerCost, oilAddVolume and oilCostDiscount are separate text
     * values. None is computed from the others, so oilAddPerCost does not change when cost or
     * volume is updated.
     */
    private String oilAddCost = "";
    private String oilAddCount = "";
    private String oilAddPerCost = "";
    private String oilAddTime = "";
    private String oilAddVolume = "";
    private String oilCostDiscount = "";
    private String oilProduct = "";
    /**
     * Unlike its neighbours, oilStationName has no initializer, so an unset station reads as null
     * rather than as an empty string.
     */
    private String oilStationName;
    private String onlineStatus = "";
    private String operator = "";
    private String operatorName = "";
    /**
     * photoUrlList is null until it is set. The getter hands back the stored list itself, so
     * changes made through it show up in this record.
     */
    private List<String> photoUrlList;
    /**
     * positionLat and positionLon are doubles that default to 0.0, so an unset position reads as
     * 0,0 and cannot be told apart from a real point at those coordinates.
     */
    private double positionLat;
    private double positionLon;
    private String productSerialNo = "";
    private String projectId = "";
    private String projectInnerNo = "";
    private String projectName = "";
    private String remark = "";
    private String searchDate = "";
    private String vbiId = "";
    /**
     * vehClass and vehClassName, like vehSecondClass and vehSecondClassName, are independent
     * fields; setting one of a pair leaves the other unchanged.
     */
    private String vehClass = "";
    private String vehClassName = "";
    private String vehLicense = "";
    private String vehSecondClass = "";
    private String vehSecondClassName = "";
    private String vtiId = "";
    private String vtiName = "";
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

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public String getId() {
        return id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOilAddCost() {
        return oilAddCost;
    }

    public String getOilAddCount() {
        return oilAddCount;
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

    public String getOilStationName() {
        return oilStationName;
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
     * Returns null when no list was set; otherwise it returns the same list instance that
     * setPhotoUrlList stored.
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

    public String getSearchDate() {
        return searchDate;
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

    /**
     * Returns the flag that setSummary stored, which is false on a new record.
     */
    public boolean isSummary() {
        return isSummary;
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

    public void setDriversBean(DriversBean driversBean) {
        this.driversBean = driversBean;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOilAddCost(String oilAddCost) {
        this.oilAddCost = oilAddCost;
    }

    public void setOilAddCount(String oilAddCount) {
        this.oilAddCount = oilAddCount;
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

    public void setOilStationName(String oilStationName) {
        this.oilStationName = oilStationName;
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

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public void setPositionLat(double positionLat) {
        this.positionLat = positionLat;
    }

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

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    /**
     * The parameter is named summary rather than isSummary, matching the property name that the
     * getter and setter together expose.
     */
    public void setSummary(boolean summary) {
        this.isSummary = summary;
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

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
