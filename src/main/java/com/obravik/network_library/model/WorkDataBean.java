/*
 * Holds work statistics for a period together with one vehicle's duty details as a serializable
 * bean. It keeps a time tag, start and end dates, and current, last and average attendance and
 * non-attendance counts. It also keeps system and vehicle identifiers, one driver's name and
 * attendance times, driven time and mileage, several averages of those, begin and end area text, a
 * duty flag and a list of DriversBean entries. Each accessor reads or writes only its own field,
 * so every average and comparison value is whatever the caller set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkDataBean implements Serializable {
    /**
     * An int that defaults to 0; no range or set of values is enforced here.
     */
    private int timeTag;
    private String startDate = "";
    private String endDate = "";
    /**
     * Counts are ints defaulting to 0, so an unset count reads the same as a real zero.
     */
    private int attendanceNumber;
    private int unattendedNumber;
    private int lastAttendanceNumber;
    private int lastUnattendedNumber;
    /**
     * These averages are ints, so a fractional average such as 2.5 cannot be held and must be
     * rounded or truncated before it is set.
     */
    private int avgAttendanceNumber;
    private int avgUnattendedNumber;
    private String systemCode = "";
    private String systemName = "";

    private String productSerialNo = "";
    private String projectInnerNo = "";
    private String vbiId = "";
    private String vehClass = "";
    private String vehClassName = "";
    private String vehLicense = "";
    private String driverName = "";
    private String attendanceTime = "";
    private String attendanceEndTime = "";
    /**
     * Driven time and mileage are doubles here, unlike the string fields of the same names in
     * WashIndexDetailBean.
     */
    private double driverTime;
    private double driverMileage;
    /**
     * Each of these six averages defaults to 0.0 and is stored only through its setter; none is
     * recomputed from driverTime or driverMileage.
     */
    private double avgDriverTime;
    private double avgDriverMileage;
    private double avgCurrentDriverTime;
    private double avgCurrentDriverMileage;
    private double avgLastDriverTime;
    private double avgLastDriverMileage;
    private String beginAdd = "";
    private String beginArea = "";
    private String endArea = "";
    /**
     * Defaults to false; under JavaBeans naming the isDuty/setDuty pair exposes it as the property
     * duty.
     */
    private boolean isDuty;
    /**
     * Starts as an empty ArrayList, so getDrivers returns non-null until setDrivers passes null.
     */
    private List<DriversBean> drivers = new ArrayList<>();

    public String getAttendanceEndTime() {
        return attendanceEndTime;
    }

    public int getAttendanceNumber() {
        return attendanceNumber;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public int getAvgAttendanceNumber() {
        return avgAttendanceNumber;
    }

    public double getAvgCurrentDriverMileage() {
        return avgCurrentDriverMileage;
    }

    public double getAvgCurrentDriverTime() {
        return avgCurrentDriverTime;
    }

    public double getAvgDriverMileage() {
        return avgDriverMileage;
    }

    public double getAvgDriverTime() {
        return avgDriverTime;
    }

    public double getAvgLastDriverMileage() {
        return avgLastDriverMileage;
    }

    public double getAvgLastDriverTime() {
        return avgLastDriverTime;
    }

    /**
     * Returns the int field widened to double, so a stored 4 reads back as 4.0, while its setter
     * takes an int.
     */
    public double getAvgUnattendedNumber() {
        return avgUnattendedNumber;
    }

    public String getBeginAdd() {
        return beginAdd;
    }

    public String getBeginArea() {
        return beginArea;
    }

    public double getDriverMileage() {
        return driverMileage;
    }

    public String getDriverName() {
        return driverName;
    }

    public double getDriverTime() {
        return driverTime;
    }

    /**
     * Returns the live list, so changes made through the result change this bean.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getLastAttendanceNumber() {
        return lastAttendanceNumber;
    }

    public int getLastUnattendedNumber() {
        return lastUnattendedNumber;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public int getTimeTag() {
        return timeTag;
    }

    public int getUnattendedNumber() {
        return unattendedNumber;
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

    public void setAttendanceNumber(int attendanceNumber) {
        this.attendanceNumber = attendanceNumber;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setAvgAttendanceNumber(int avgAttendanceNumber) {
        this.avgAttendanceNumber = avgAttendanceNumber;
    }

    public void setAvgCurrentDriverMileage(double avgCurrentDriverMileage) {
        this.avgCurrentDriverMileage = avgCurrentDriverMileage;
    }

    public void setAvgCurrentDriverTime(double avgCurrentDriverTime) {
        this.avgCurrentDriverTime = avgCurrentDriverTime;
    }

    public void setAvgDriverMileage(double avgDriverMileage) {
        this.avgDriverMileage = avgDriverMileage;
    }

    public void setAvgDriverTime(double avgDriverTime) {
        this.avgDriverTime = avgDriverTime;
    }

    public void setAvgLastDriverMileage(double avgLastDriverMileage) {
        this.avgLastDriverMileage = avgLastDriverMileage;
    }

    public void setAvgLastDriverTime(double avgLastDriverTime) {
        this.avgLastDriverTime = avgLastDriverTime;
    }

    /**
     * Takes an int to match the field, although the getter returns it as a double.
     */
    public void setAvgUnattendedNumber(int avgUnattendedNumber) {
        this.avgUnattendedNumber = avgUnattendedNumber;
    }

    public void setBeginAdd(String beginAdd) {
        this.beginAdd = beginAdd;
    }

    public void setBeginArea(String beginArea) {
        this.beginArea = beginArea;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    /**
     * The parameter duty is assigned to the isDuty field.
     */
    public void setDuty(boolean duty) {
        isDuty = duty;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastAttendanceNumber(int lastAttendanceNumber) {
        this.lastAttendanceNumber = lastAttendanceNumber;
    }

    public void setLastUnattendedNumber(int lastUnattendedNumber) {
        this.lastUnattendedNumber = lastUnattendedNumber;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setTimeTag(int timeTag) {
        this.timeTag = timeTag;
    }

    public void setUnattendedNumber(int unattendedNumber) {
        this.unattendedNumber = unattendedNumber;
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
