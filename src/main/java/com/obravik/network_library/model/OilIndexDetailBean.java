/*
 * Holds one detail record for a work date: oil figures as doubles, identifying and naming fields
 * as Strings, and a list of DriversBean entries. Each field has a plain getter and setter with no
 * checks and no link between fields. avgOilwear, oilWear and fuelForHundred are stored as given,
 * not computed from driverMileage or driverTime. Doubles start at 0.0, Strings at "" and the
 * drivers list at null. The class implements Serializable, so the drivers list and its elements
 * must be serializable for Java serialization of an instance to succeed.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OilIndexDetailBean implements Serializable{

    /**
     * Unset doubles read 0.0, so a zero from a getter does not tell whether the value was set to
     * zero or never set.
     */
    private double avgOilwear;
    private double driverMileage;
    private double driverTime;
    private double fuelForHundred;
    private double oilWear;
    private String productSerialNo="";
    private String projectId="";
    private String projectInnerNo="";
    private String projectName="";
    private String systemCode="";
    private String systemName="";
    private String vbiId="";
    private String vehClass="";
    private String vehClassName="";
    private String vehGroupId="";
    private String vehGroupName="";
    private String vehLicense="";
    private String vtiId="";
    private String vtiName="";
    /**
     * workDate is text stored as given; no date format is parsed or checked.
     */
    private String workDate="";
    /**
     * drivers starts null rather than empty, so readers must check it before iterating.
     */
    private List<DriversBean> drivers;

    public double getAvgOilwear() {
        return avgOilwear;
    }

    public double getDriverMileage() {
        return driverMileage;
    }

    public double getDriverTime() {
        return driverTime;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this record.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public double getFuelForHundred() {
        return fuelForHundred;
    }

    public double getOilWear() {
        return oilWear;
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

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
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

    public String getWorkDate() {
        return workDate;
    }

    public void setAvgOilwear(double avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverTime(double driverTime) {
        this.driverTime = driverTime;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setFuelForHundred(double fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }

    public void setOilWear(double oilWear) {
        this.oilWear = oilWear;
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

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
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

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

}
