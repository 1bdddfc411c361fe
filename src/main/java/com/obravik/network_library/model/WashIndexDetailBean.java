/*
 * Holds one vehicle's detail row for a work day as a serializable bean. It keeps the day's begin
 * and end times, clean, sweep and watering mileages, and driven mileage and time. It also keeps a
 * work-times count, group, project, system and vehicle identifiers with their names, and a list of
 * DriversBean entries. Every accessor just reads or writes its own field; nothing is derived or
 * validated.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any change to the field set changes the computed identifier
 * and breaks reading older serialized copies.
 */
public class WashIndexDetailBean implements Serializable {
    /**
     * String fields default to "" so unset values read back as empty strings rather than null.
     */
    private String workDate = "";
    private String todayBeginTime = "";
    private String todayEndTime = "";
    /**
     * Only these three mileages are doubles, and they default to 0.0.
     */
    private double cleanMileage;
    private double sweepMileage;
    private double wateringMileage;
    /**
     * Here driverMileage and driverTime are strings, whereas VehicleDutyDailyBean and WorkDataBean
     * keep them as doubles, so copying values between these beans needs parsing or formatting.
     */
    private String driverMileage = "";
    private String driverTime = "";
    /**
     * Kept as a string, so a count such as 3 arrives and is returned as "3".
     */
    private String todayWorkTimes = "";
    private String vehGroupId = "";
    private String vehGroupName = "";
    private String projectId = "";
    private String projectName = "";
    private String productSerialNo = "";
    private String projectInnerNo = "";
    private String vehLicense = "";
    private String vtiId = "";
    private String vtiName = "";
    private String vehClass = "";
    private String vehClassName = "";
    private String vbiId = "";
    private String systemCode = "";
    private String systemName = "";
    /**
     * Has no initializer, unlike the drivers list in VehicleDutyDailyBean, so it stays null until
     * setDrivers is called.
     */
    private List<DriversBean> drivers;

    public double getCleanMileage() {
        return cleanMileage;
    }

    public String getDriverMileage() {
        return driverMileage;
    }

    public String getDriverTime() {
        return driverTime;
    }

    /**
     * May return null if setDrivers was never called; otherwise it returns the stored list itself,
     * not a copy.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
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

    public double getSweepMileage() {
        return sweepMileage;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getTodayBeginTime() {
        return todayBeginTime;
    }

    public String getTodayEndTime() {
        return todayEndTime;
    }

    public String getTodayWorkTimes() {
        return todayWorkTimes;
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

    public double getWateringMileage() {
        return wateringMileage;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setCleanMileage(double cleanMileage) {
        this.cleanMileage = cleanMileage;
    }

    public void setDriverMileage(String driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverTime(String driverTime) {
        this.driverTime = driverTime;
    }

    /**
     * Stores the caller's reference, so later edits to that list are visible through getDrivers.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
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

    public void setSweepMileage(double sweepMileage) {
        this.sweepMileage = sweepMileage;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setTodayBeginTime(String todayBeginTime) {
        this.todayBeginTime = todayBeginTime;
    }

    public void setTodayEndTime(String todayEndTime) {
        this.todayEndTime = todayEndTime;
    }

    public void setTodayWorkTimes(String todayWorkTimes) {
        this.todayWorkTimes = todayWorkTimes;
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

    public void setWateringMileage(double wateringMileage) {
        this.wateringMileage = wateringMileage;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
