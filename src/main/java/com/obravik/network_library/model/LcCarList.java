/*
 * Holds one vehicle entry of a list as twenty mutable String properties. Each getter returns the
 * stored reference and each setter overwrites it without checks. No method reads another field or
 * derives a value, so the fields are the only state and calls may come in any order. Every
 * property starts as null and stays null until its setter runs, so readers must test for null
 * before use.
 */
package com.obravik.network_library.model;

/**
 * 车辆列表Bean
 */
public class LcCarList {

    /**
     * Driver fields are independent of each other, so setting driverId does not fill driverName or
     * driverContact.
     */
    private String driverContact;
    private String driverId;
    private String driverName;
    private String isGarbage;
    /**
     * Kept as text with no format enforced; any string, including null, is accepted and returned
     * as is.
     */
    private String locationTime;
    private String manufacturingNo;
    private String positionAddress;
    /**
     * Speed and mileage are text, not numbers, so callers parse them themselves. For example,
     * Double.parseDouble("36.5") gives 36.5, while a null value throws NullPointerException.
     */
    private String speed;
    private String todayMileage;
    /**
     * Latitude and longitude are held as two separate strings. Nothing checks that both are set or
     * that they lie in a coordinate range.
     */
    private String vcpShiftLat;
    private String vcpShiftLon;
    /**
     * Each code field sits beside a matching name field: vehClass and vehClassName, vehGroupId and
     * vehGroupName, vehSecondClass and vehSecondClassName. Each setter updates one side only, so a
     * pair can disagree.
     */
    private String vehClass;
    private String vehClassName;
    private String vehGroupId;
    private String vehGroupName;
    /**
     * vehId and vehLicense are set independently; nothing checks that a license belongs to the id.
     */
    private String vehId;
    private String vehLicense;
    private String vehSecondClass;
    private String vehSecondClassName;
    /**
     * Status is free text; no set of allowed values is checked.
     */
    private String vehStatus;

    public String getDriverContact() {
        return driverContact;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Returns text rather than a boolean, so a flag test must compare strings instead of using the
     * value directly.
     */
    public String getIsGarbage() {
        return isGarbage;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public String getVcpShiftLat() {
        return vcpShiftLat;
    }

    public String getVcpShiftLon() {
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

    public String getVehId() {
        return vehId;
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

    public String getVehStatus() {
        return vehStatus;
    }

    public void setDriverContact(String driverContact) {
        this.driverContact = driverContact;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setIsGarbage(String isGarbage) {
        this.isGarbage = isGarbage;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }

    public void setVcpShiftLat(String vcpShiftLat) {
        this.vcpShiftLat = vcpShiftLat;
    }

    public void setVcpShiftLon(String vcpShiftLon) {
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

    public void setVehId(String vehId) {
        this.vehId = vehId;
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

    public void setVehStatus(String vehStatus) {
        this.vehStatus = vehStatus;
    }
}
