/*
 * Holds one record named by its oilAdd fields, together with the vehicle it belongs to. It covers
 * vehicle identifiers and classes, project data, mileage, cost, volume and time values, the
 * operator, photo URLs and a list of drivers. There is no logic; every value is set and read back
 * unchanged. Most String fields start as "", while both lists and the DriversBean fields start as
 * null, so callers must treat those as possibly null. This class and the nested DriversBean both
 * implement Serializable, so a full record with its drivers can be written by Java serialization.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class LastVehOilDetailBean implements Serializable {

    /**
     * A primitive flag, false by default; nothing here links it to mileage, which stays "" unless
     * set.
     */
    private boolean hasOdometer;

    private String mileage = "";

    private String vbiId = "";

    private String vehClassName = "";

    private String vehLicense = "";

    private String vehSecondClassName = "";

    private String projectName = "";

    private String address = "";

    /**
     * Kept apart from the drivers list; nothing checks that it matches the id of any DriversBean.
     */
    private String driverEmployeeId = "";

    private String frameNo = "";

    private String id = "";

    /**
     * oilAddCost, oilAddPerCost and oilAddVolume are separate strings and none is computed from
     * the others. Values such as "250", "7.5" and "40" are kept as given, even though 40 times 7.5
     * is 300.
     */
    private String oilAddCost = "";

    private String oilAddPerCost = "";

    /**
     * Plain text; no time format is parsed or enforced.
     */
    private String oilAddTime = "";

    private String oilAddVolume = "";

    private String operator = "";

    private String operatorName = "";

    /**
     * photoUrl and photoUrlList are separate fields, and setting one leaves the other unchanged.
     * The list starts null while the single URL starts as "".
     */
    private String photoUrl = "";

    private List<String> photoUrlList;

    private String productSerialNo = "";

    private String projectId = "";

    private String projectInnerNo = "";

    private String vehClass = "";

    private String vehSecondClass = "";

    /**
     * Null until setDrivers runs. The setter keeps the caller's list reference rather than a copy,
     * so later changes to that list show through getDrivers().
     */
    private List<DriversBean> drivers;

    private String vtiId = "";
    private String vtiName = "";

    private String vtiPicture = "";

    public String getAddress() {
        return address;
    }

    public String getDriverEmployeeId() {
        return driverEmployeeId;
    }

    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public String getFrameNo() {
        return frameNo;
    }

    /**
     * Returns the id of this record, which is a separate field from vbiId, vtiId and projectId.
     */
    public String getId() {
        return id;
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

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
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

    public String getVtiPicture() {
        return vtiPicture;
    }

    /**
     * The getter adds is before the has prefix of the field, so by JavaBeans naming the property
     * is hasOdometer.
     */
    public boolean isHasOdometer() {
        return hasOdometer;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDriverEmployeeId(String driverEmployeeId) {
        this.driverEmployeeId = driverEmployeeId;
    }

    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public void setHasOdometer(boolean hasOdometer) {
        this.hasOdometer = hasOdometer;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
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

    public void setVtiPicture(String vtiPicture) {
        this.vtiPicture = vtiPicture;
    }

    /**
     * A static nested holder for one driver entry. Its three strings have no initializer and read
     * as null until set, unlike most fields of the outer class.
     */
    public static class DriversBean implements Serializable {

        private String id;

        private String phoneNum;

        private String empName;

        public String getEmpName() {
            return empName;
        }

        public String getId() {
            return id;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
