/*
 * Describes one piece of vehicle equipment together with its location text, status strings, driver
 * contact fields and a list of DriversBean entries, each exposed through a getter and setter pair.
 * All String fields start as "" and the drivers list starts as an empty ArrayList, so a fresh
 * instance returns no nulls from any getter. Setters assign the argument directly with no checks,
 * so null or any text passes through unchanged. Java serialization of the bean also needs every
 * DriversBean held in the list to be serializable.
 */
package com.obravik.network_library.model.carinfo;

import com.obravik.network_library.model.DriversBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehEquipmentBean implements Serializable {

    private String chassisNo = "";
    private String frameNo = "";
    private String license = "";
    private String manufacturingNo = "";
    private String vbiId = "";
    private String vehClass = "";
    private String vehTypeName = "";
    private String viceEngineNo = "";
    private String productSerialNo = "";
    private String recentAcconTime = "";
    private String address = "";
    /**
     * The single driverName and driverPhone are kept apart from the drivers list below. Nothing
     * here keeps them in step, so they can disagree with the list's entries.
     */
    private String driverName = "";
    private String driverPhone = "";
    private String enableStatus = "";
    private String applyVehTime = "";
    private String vehStatus = "";
    private String vehGroupName = "";
    /**
     * isUserAttended is a String, not a boolean, so callers compare the text themselves; the ""
     * default matches no particular value.
     */
    private String isUserAttended = "";
    /**
     * shiftLon and shiftLat are text. Double.parseDouble on the "" default throws
     * NumberFormatException, so check for empty before building a coordinate.
     */
    private String shiftLon = "";
    private String shiftLat = "";
    private String vehGroupId = "";
    private String projectId = "";
    private String workStatus = "";

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * This field sits between the accessors rather than with the other fields. Placement has no
     * effect, and it defaults to "" like the rest.
     */
    private String electricityHealth = "";

    public String getElectricityHealth() {
        return electricityHealth;
    }

    public void setElectricityHealth(String electricityHealth) {
        this.electricityHealth = electricityHealth;
    }

    /**
     * Each instance starts with a fresh empty ArrayList, so getDrivers can be iterated or appended
     * to straight away without a null check.
     */
    private List<DriversBean> drivers= new ArrayList<>();

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public String getVbiId() {
        return vbiId;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public String getVehClass() {
        return vehClass;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public String getVehTypeName() {
        return vehTypeName;
    }

    public void setVehTypeName(String vehTypeName) {
        this.vehTypeName = vehTypeName;
    }

    public String getViceEngineNo() {
        return viceEngineNo;
    }

    public void setViceEngineNo(String viceEngineNo) {
        this.viceEngineNo = viceEngineNo;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public String getRecentAcconTime() {
        return recentAcconTime;
    }

    public void setRecentAcconTime(String recentAcconTime) {
        this.recentAcconTime = recentAcconTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getApplyVehTime() {
        return applyVehTime;
    }

    public void setApplyVehTime(String applyVehTime) {
        this.applyVehTime = applyVehTime;
    }

    public String getVehStatus() {
        return vehStatus;
    }

    public void setVehStatus(String vehStatus) {
        this.vehStatus = vehStatus;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public String getIsUserAttended() {
        return isUserAttended;
    }

    public void setIsUserAttended(String isUserAttended) {
        this.isUserAttended = isUserAttended;
    }

    public String getShiftLon() {
        return shiftLon;
    }

    public void setShiftLon(String shiftLon) {
        this.shiftLon = shiftLon;
    }

    public String getShiftLat() {
        return shiftLat;
    }

    public void setShiftLat(String shiftLat) {
        this.shiftLat = shiftLat;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this bean's drivers.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    /**
     * Replaces the list reference with the caller's own list, uncopied. Passing null makes
     * getDrivers return null from then on.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }
}
