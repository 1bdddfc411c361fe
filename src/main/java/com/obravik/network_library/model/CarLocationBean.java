/*
 * Holds one vehicle's location and status record as plain properties, together with the list of
 * drivers assigned to it, and is Serializable so the whole record can be written out as one
 * object. Each getter returns the stored value and each setter replaces it with no checking or
 * copying. Most text fields start as empty strings, two text fields start as null, and the numeric
 * position, speed, time and mileage fields start at zero.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including each element held in drivers, so
 * every element of that list must itself be serializable for writing this bean to succeed.
 */
public class CarLocationBean implements Serializable {
        /**
         * address :
         * approvalStatus :
         * drivers : [{"driverName":"","driverPhone":"","employeeId":"","id":""}]
         * id :
         * onlineStatus :
         * photoUrl :
         * productSerialNo :
         * projectId :
         * projectInnerNo :
         * projectName :
         * recentAcconTime : null
         * todayMileage :
         * totalMileage : null
         * vbiId :
         * vcpArea :
         * vcpCity :
         * vcpGpsSpeed : null
         * vcpProvince :
         * vcpShiftLat : null
         * vcpShiftLon : null
         * vehClass :
         * vehClassName :
         * vehGroupId :
         * vehGroupName :
         * vehLicense :
         * vtiId :
         * vtiName :
         */

        private String address = "";
        /**
         * Text fields given an initial empty string read back as "" rather than null on a fresh
         * instance, but a setter passed null stores null, and the getter then returns null.
         */
        private String approvalStatus = "";
        private String driverName = "";
        private String driverPhone= "";
        private String id = "";
        private String onlineStatus = "";
        private String workStatus = "";
        private String photoUrl = "";
        private String productSerialNo = "";
        private String projectId = "";
        private String projectInnerNo = "";
        private String projectName = "";
        /**
         * Unlike its neighbours this field has no initializer, so getTodayMileage returns null on
         * a fresh instance; it is also kept as text, while totalMileage is a double.
         */
        private String todayMileage;
        private String vbiId = "";
        private String vcpArea = "";
        private String vcpCity = "";
        private String vcpProvince = "";
        private String vehClass = "";
        private String vehClassName = "";
        private String vehGroupId = "";
        private String vehGroupName = "";
        private String vehLicense = "";
        private String vtiId = "";
        private String vtiName = "";
        /**
         * Also starts as null rather than an empty string, so callers that compare or display it
         * need a null check first.
         */
        private String driverEmployeeId;//责任人工号
        /**
         * Primitive fields default to 0 or 0.0 and cannot hold null, so the null values in the
         * sample above have no separate form here: a zero reading may mean either a real zero or a
         * value that was never set.
         */
        private long recentAcconTime;
        private double totalMileage;
        private double vcpGpsSpeed;
        /**
         * Latitude and longitude are separate doubles; an unset pair reads as 0.0, 0.0, which is
         * itself a valid coordinate, so zero cannot be told apart from missing.
         */
        private double vcpShiftLat;
        private double vcpShiftLon;
        private String isUserAttended= "";
        private String enableStatus= "";//是否可用状态

    public String getAddress() {
        return address;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getDriverEmployeeId() {
        return driverEmployeeId;
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this bean;
     * the list exists from construction even though its declaration sits at the end of the class,
     * and it stays non-null unless setDrivers is given null.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getId() {
        return id;
    }

    public String getIsUserAttended() {
        return isUserAttended;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getPhotoUrl() {
        return photoUrl;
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

    public long getRecentAcconTime() {
        return recentAcconTime;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVcpArea() {
        return vcpArea;
    }

    public String getVcpCity() {
        return vcpCity;
    }

    public double getVcpGpsSpeed() {
        return vcpGpsSpeed;
    }

    public String getVcpProvince() {
        return vcpProvince;
    }

    public double getVcpShiftLat() {
        return vcpShiftLat;
    }

    public double getVcpShiftLon() {
        return vcpShiftLon;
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

    public String getWorkStatus() {
        return workStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setDriverEmployeeId(String driverEmployeeId) {
        this.driverEmployeeId = driverEmployeeId;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * also show up through getDrivers.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUserAttended(String isUserAttended) {
        this.isUserAttended = isUserAttended;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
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

    public void setRecentAcconTime(long recentAcconTime) {
        this.recentAcconTime = recentAcconTime;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVcpArea(String vcpArea) {
        this.vcpArea = vcpArea;
    }

    public void setVcpCity(String vcpCity) {
        this.vcpCity = vcpCity;
    }

    public void setVcpGpsSpeed(double vcpGpsSpeed) {
        this.vcpGpsSpeed = vcpGpsSpeed;
    }

    public void setVcpProvince(String vcpProvince) {
        this.vcpProvince = vcpProvince;
    }

    public void setVcpShiftLat(double vcpShiftLat) {
        this.vcpShiftLat = vcpShiftLat;
    }

    public void setVcpShiftLon(double vcpShiftLon) {
        this.vcpShiftLon = vcpShiftLon;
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

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * driverName :
     * driverPhone :
     * id :
     * employeeId :
     */

    private List<DriversBean> drivers = new ArrayList<>();
}
