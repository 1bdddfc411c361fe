/*
 * Holds one serializable detail record. It ties a work date to group, project, class, license and
 * system strings, along with driving mileage and time, a frequency count, a traffic figure and a
 * list of DriversBean entries. Every accessor stores or returns its field unchanged and the
 * constructor only fills in empty strings, so the object carries data without computing anything.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class TransferIndexDetailBean implements Serializable {
    /**
     * Driving mileage and time are doubles that default to 0.0. Nothing here derives one from the
     * other or from turnTraffic.
     */
    private double driverMileage;
    private double driverTime;
    /**
     * The one reference field the constructor leaves alone. It stays null until setDrivers runs,
     * so callers must check for null before iterating.
     */
    private List<DriversBean> drivers;
    private String productSerialNo;
    private String projectId;
    private String projectInnerNo;
    private String projectName;
    private String systemCode;
    private String systemName;
    /**
     * An int, unlike the double figures around it, so it holds whole counts only. It defaults to
     * 0, and turnTraffic below defaults to 0.0.
     */
    private int totalFrequency;
    private double turnTraffic;
    private String vbiId;
    private String vehClass;
    private String vehClassName;
    private String vehGroupId;
    private String vehGroupName;
    private String vehLicense;
    private String vtiId;
    private String vtiName;
    private String workDate;

    /**
     * Sets each of the fifteen String fields to an empty string, so every String getter returns an
     * empty value on a new instance. The numeric fields keep their 0 defaults and drivers stays
     * null.
     */
    public TransferIndexDetailBean() {
        this.workDate = "";
        this.vehGroupId = "";
        this.vehGroupName = "";
        this.projectId = "";
        this.projectName = "";
        this.productSerialNo = "";
        this.projectInnerNo = "";
        this.vehLicense = "";
        this.vtiId = "";
        this.vtiName = "";
        this.vehClass = "";
        this.vehClassName = "";
        this.vbiId = "";
        this.systemCode = "";
        this.systemName = "";
    }

    public double getDriverMileage() {
        return this.driverMileage;
    }

    public double getDriverTime() {
        return this.driverTime;
    }

    /**
     * Returns the stored list reference, so edits made through it also change this object's list.
     */
    public List<DriversBean> getDrivers() {
        return this.drivers;
    }

    public String getProductSerialNo() {
        return this.productSerialNo;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getProjectInnerNo() {
        return this.projectInnerNo;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getSystemCode() {
        return this.systemCode;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public int getTotalFrequency() {
        return this.totalFrequency;
    }

    public double getTurnTraffic() {
        return this.turnTraffic;
    }

    public String getVbiId() {
        return this.vbiId;
    }

    public String getVehClass() {
        return this.vehClass;
    }

    public String getVehClassName() {
        return this.vehClassName;
    }

    public String getVehGroupId() {
        return this.vehGroupId;
    }

    public String getVehGroupName() {
        return this.vehGroupName;
    }

    public String getVehLicense() {
        return this.vehLicense;
    }

    public String getVtiId() {
        return this.vtiId;
    }

    public String getVtiName() {
        return this.vtiName;
    }

    public String getWorkDate() {
        return this.workDate;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverTime(double driverTime) {
        this.driverTime = driverTime;
    }

    /**
     * Keeps the caller's list rather than a copy. A null argument sets the field back to null.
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

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setTotalFrequency(int totalFrequency) {
        this.totalFrequency = totalFrequency;
    }

    public void setTurnTraffic(double turnTraffic) {
        this.turnTraffic = turnTraffic;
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

    /**
     * Accepts any string, null included, replacing the empty default. No date format is checked
     * here.
     */
    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
