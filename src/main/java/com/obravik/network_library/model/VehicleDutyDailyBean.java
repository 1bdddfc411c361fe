/*
 * Holds one vehicle's daily duty record as a mutable, serializable bean. It keeps identifiers,
 * licence and class, one driver's name and phone, attendance start and end times, driven time and
 * mileage, and begin and end coordinates with address and area text. It also keeps a duty flag and
 * a list of DriversBean entries. Each accessor only reads or writes its own field, and nothing is
 * computed, validated or cross-checked, so no call order is required. Callers must keep related
 * fields, such as the single driver fields and the drivers list, consistent themselves.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
 * removing or retyping a member makes earlier serialized instances unreadable.
 */
public class VehicleDutyDailyBean implements Serializable {
    /**
     * String fields start as "" so a field that is never set reads back as an empty string, not
     * null; a setter called with null replaces that default with null.
     */
    private String vbiId = "";
    private String productSerialNo = "";
    private String projectInnerNo = "";
    private String vehLicense = "";
    private String vehClass = "";
    private String vehClassName = "";
    private String driverid = "";
    private String driverName = "";
    private String driverPhone = "";
    private String attendanceTime = "";
    private String attendanceEndTime = "";
    /**
     * Numeric fields default to 0.0, so an unset mileage, time or coordinate cannot be told apart
     * from a real zero.
     */
    private double driverTime;
    private double driverMileage;
    private double beginLat;
    private double beginLon;
    private double endLat;
    private double endLon;
    private String beginAdd = "";
    private String beginArea = "";
    private String endAdd = "";
    private String endArea = "";
    /**
     * Defaults to false; with the accessor pair isDuty/setDuty, JavaBeans naming derives the
     * property name duty, not isDuty.
     */
    private boolean isDuty;
    /**
     * Starts as an empty ArrayList, so getDrivers returns a non-null list until setDrivers is
     * given null.
     */
    private List<DriversBean> drivers = new ArrayList<>();

    public String getAttendanceEndTime() {
        return attendanceEndTime;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public String getBeginAdd() {
        return beginAdd;
    }

    public String getBeginArea() {
        return beginArea;
    }

    public double getBeginLat() {
        return beginLat;
    }

    public double getBeginLon() {
        return beginLon;
    }

    public double getDriverMileage() {
        return driverMileage;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public double getDriverTime() {
        return driverTime;
    }

    public String getDriverid() {
        return driverid;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public String getEndArea() {
        return endArea;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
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

    public boolean isDuty() {
        return isDuty;
    }

    public void setAttendanceEndTime(String attendanceEndTime) {
        this.attendanceEndTime = attendanceEndTime;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setBeginAdd(String beginAdd) {
        this.beginAdd = beginAdd;
    }

    public void setBeginArea(String beginArea) {
        this.beginArea = beginArea;
    }

    public void setBeginLat(double beginLat) {
        this.beginLat = beginLat;
    }

    public void setBeginLon(double beginLon) {
        this.beginLon = beginLon;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverTime(double driverTime) {
        this.driverTime = driverTime;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here, and passing null drops the empty default.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    /**
     * The parameter is named duty but it assigns the isDuty field directly.
     */
    public void setDuty(boolean duty) {
        isDuty = duty;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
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
}
