/*
 * Carries one vehicle's alarm counts for a period together with the counts for the previous
 * period, plus driving mileage, top speed and identifying codes and dates. Every member is a
 * direct getter or setter over a single field, so no totals are computed and no value is checked.
 * Text fields start as "" and numeric fields as 0, so an instance with nothing set never returns
 * null. The class implements Serializable, and all of its fields are primitives or Strings.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * The field names match the keys listed in the block below, and each key appears there with an
 * empty or zero sample value.
 */
public class NoticeDataBean implements Serializable {

    /**
     * alarmTotal : 0
     * driverMileage : 0
     * endDate :
     * lastOilLeakCount : 0
     * lastOverFenceCount : 0
     * lastOverSpeedCount : 0
     * lastOverTimeOfflineCount : 0
     * lastOverTimeStopCount : 0
     * maxSpeed : 0
     * oilLeakCount : 0
     * overFenceCount : 0
     * overSpeedCount : 0
     * overTimeOfflineCount : 0
     * overTimeStopCount : 0
     * productSerialNo :
     * projectInnerNo :
     * startDate :
     * systemCode :
     * systemName :
     * vbiId :
     * vehClass :
     * vehClassName :
     * vehLicense :
     * workDate :
     */

    private String productSerialNo = "";//生产编号
    /**
     * This and the other identifier fields are free-form Strings defaulting to "", and nothing
     * here requires any of them to be non-empty.
     */
    private String projectInnerNo = "";//项目编号
    private String vbiId = "";//车结构id
    private String vehClass = "";//车系code
    private String vehClassName = "";//车系Name
    private String vehLicense = "";//车牌号
    /**
     * The work date is kept as text, so any date format or parsing is left to whoever reads or
     * writes it.
     */
    private String workDate = "";//作业日期

    /**
     * alarmTotal is set on its own and is not summed from the per-type counts below, so it can
     * disagree with them. For example, counts of 2, 1 and 3 do not make this 6 unless the caller
     * sets it to 6.
     */
    private int alarmTotal;// 故障报警总数
    private int oilLeakCount;// 泄漏报警
    private int overFenceCount;// 越界报警
    private int overSpeedCount;//超过限速
    private int overTimeOfflineCount;// 超时离线
    private int overTimeStopCount;// 超时停车
    /**
     * Each last* count pairs with the current count of the same suffix; comparing the two periods
     * is left to callers.
     */
    private int lastOilLeakCount;// 上次泄漏报警
    private int lastOverFenceCount;// 上次越界报警
    private int lastOverSpeedCount;//上次超过限速
    private int lastOverTimeOfflineCount;// 上次超时离线
    private int lastOverTimeStopCount;// 上次超时停车
    /**
     * Mileage and speed are doubles while every count is an int, so fractional values survive here
     * but not in the counts.
     */
    private double driverMileage;// 行驶里程
    private double maxSpeed;// 速度

    /**
     * The range bounds and system fields have no comment of their own; like the others they
     * default to "" and are stored exactly as given.
     */
    private String startDate = "";
    private String endDate = "";
    private String systemCode = "";
    private String systemName = "";

    public int getAlarmTotal() {
        return alarmTotal;
    }

    public double getDriverMileage() {
        return driverMileage;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getLastOilLeakCount() {
        return lastOilLeakCount;
    }

    public int getLastOverFenceCount() {
        return lastOverFenceCount;
    }

    public int getLastOverSpeedCount() {
        return lastOverSpeedCount;
    }

    public int getLastOverTimeOfflineCount() {
        return lastOverTimeOfflineCount;
    }

    public int getLastOverTimeStopCount() {
        return lastOverTimeStopCount;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public int getOilLeakCount() {
        return oilLeakCount;
    }

    public int getOverFenceCount() {
        return overFenceCount;
    }

    public int getOverSpeedCount() {
        return overSpeedCount;
    }

    public int getOverTimeOfflineCount() {
        return overTimeOfflineCount;
    }

    public int getOverTimeStopCount() {
        return overTimeStopCount;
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

    public String getWorkDate() {
        return workDate;
    }

    /**
     * Stores the value unchanged, so a negative or inconsistent total is kept as is.
     */
    public void setAlarmTotal(int alarmTotal) {
        this.alarmTotal = alarmTotal;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    /**
     * Neither date setter checks that endDate falls after startDate; any string, including null,
     * is accepted.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastOilLeakCount(int lastOilLeakCount) {
        this.lastOilLeakCount = lastOilLeakCount;
    }

    public void setLastOverFenceCount(int lastOverFenceCount) {
        this.lastOverFenceCount = lastOverFenceCount;
    }

    public void setLastOverSpeedCount(int lastOverSpeedCount) {
        this.lastOverSpeedCount = lastOverSpeedCount;
    }

    public void setLastOverTimeOfflineCount(int lastOverTimeOfflineCount) {
        this.lastOverTimeOfflineCount = lastOverTimeOfflineCount;
    }

    public void setLastOverTimeStopCount(int lastOverTimeStopCount) {
        this.lastOverTimeStopCount = lastOverTimeStopCount;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setOilLeakCount(int oilLeakCount) {
        this.oilLeakCount = oilLeakCount;
    }

    public void setOverFenceCount(int overFenceCount) {
        this.overFenceCount = overFenceCount;
    }

    public void setOverSpeedCount(int overSpeedCount) {
        this.overSpeedCount = overSpeedCount;
    }

    public void setOverTimeOfflineCount(int overTimeOfflineCount) {
        this.overTimeOfflineCount = overTimeOfflineCount;
    }

    public void setOverTimeStopCount(int overTimeStopCount) {
        this.overTimeStopCount = overTimeStopCount;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    /**
     * A null passed here replaces the "" default, so getStartDate can return null after this call.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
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

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
