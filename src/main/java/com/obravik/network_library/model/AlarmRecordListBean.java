/*
 * Holds one alarm record as a plain data carrier: the vehicle's identity and class, the alarm's
 * system and remark, how and by whom it was handled, the mileage, and a list of drivers. Each
 * value is set and read only through its paired setter and getter. There are no checks and no
 * derived values, so whatever a caller or a deserializer writes is returned unchanged.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances serialized before
 * the change can no longer be read back. Java serialization of an instance also needs the drivers
 * list and each DriversBean in it to be serializable.
 */
public class AlarmRecordListBean implements Serializable {

    /**
     * Each String field starts as the empty string, so a getter returns "" rather than null for
     * any value never set. A setter given null, or a deserializer writing null, replaces that
     * default.
     */
    private String vbiId = "";
    private String vbiLicense = "";
    private String manufacturingNo = "";
    private String vehClass = "";
    private String vehClassName = "";
    private String dateTime = "";
    private String vehSecondClass = "";
    private String vehSecondClassName = "";
    private String vtiId = "";
    private String vtiVehTypeName = "";
    private String systemCode = "";
    private String systemName = "";
    private String remark = "";
    private String alarmRecordId = "";
    /**
     * Status and handling type are each kept twice: as an int code here and as display text in the
     * matching Name field. Nothing ties a code to its text, so a caller changing one must change
     * the other. An unset code reads as 0.
     */
    private int handleStatus;
    private String handleStatusName = "";
    private int handleType;
    private String handleTypeName = "";
    /**
     * Unlike the String identifiers above, the handler's id is an int, so an unset handler reads
     * as 0 rather than an empty string.
     */
    private int handlerEmpId;

    private String handleTime = "";
    private String alarmRemark = "";
    private String handlerEmpName = "";
    private String handlerPhoneNum = "";
    /**
     * A primitive double, so a missing mileage reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    private double mileage;

    /**
     * 驾驶员集合
     */
    private List<DriversBean> drivers;

    public String getAlarmRecordId() {
        return alarmRecordId;
    }

    public String getAlarmRemark() {
        return alarmRemark;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * Returns the stored list itself. The field has no default, so this is null until setDrivers
     * is called and callers must check for null before iterating.
     */
    public List<DriversBean> getDrivers() {
        return drivers;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public String getHandleStatusName() {
        return handleStatusName;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public int getHandleType() {
        return handleType;
    }

    public String getHandleTypeName() {
        return handleTypeName;
    }

    public int getHandlerEmpId() {
        return handlerEmpId;
    }

    public String getHandlerEmpName() {
        return handlerEmpName;
    }

    public String getHandlerPhoneNum() {
        return handlerPhoneNum;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public double getMileage() {
        return mileage;
    }

    public String getRemark() {
        return remark;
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

    public String getVbiLicense() {
        return vbiLicense;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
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

    public String getVtiVehTypeName() {
        return vtiVehTypeName;
    }

    public void setAlarmRecordId(String alarmRecordId) {
        this.alarmRecordId = alarmRecordId;
    }

    public void setAlarmRemark(String alarmRemark) {
        this.alarmRemark = alarmRemark;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list through
     * either side show up in this bean.
     */
    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHandleStatusName(String handleStatusName) {
        this.handleStatusName = handleStatusName;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setHandleTypeName(String handleTypeName) {
        this.handleTypeName = handleTypeName;
    }

    public void setHandlerEmpId(int handlerEmpId) {
        this.handlerEmpId = handlerEmpId;
    }

    public void setHandlerEmpName(String handlerEmpName) {
        this.handlerEmpName = handlerEmpName;
    }

    public void setHandlerPhoneNum(String handlerPhoneNum) {
        this.handlerPhoneNum = handlerPhoneNum;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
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

    public void setVtiVehTypeName(String vtiVehTypeName) {
        this.vtiVehTypeName = vtiVehTypeName;
    }
}
