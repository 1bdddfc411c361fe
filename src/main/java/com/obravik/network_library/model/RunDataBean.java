/*
 * Carries one vehicle's run figures for a single date or a date range: identifying strings, raw
 * totals, plain averages, and averages for a current and a previous interval. Every member is a
 * plain getter or setter, so nothing here is computed, checked or kept consistent, and each figure
 * holds exactly what was last set. String fields start as "" and numeric ones as 0, so a freshly
 * built instance reads as empty rather than null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class RunDataBean implements Serializable{

    /**
     * These identifying strings start as "" so callers can compare or concatenate them without a
     * null check. A setter given null replaces that default, and the getter then returns null.
     */
    private String productSerialNo = "";//产品编号
    private String projectInnerNo = "";//项目号（内部编号）
    private String vbiId = "";//车辆编号
    private String vehClass = "";//车型
    private String vehClassName = "";//车型名称
    private String vehLicense = "";//车辆牌照
    private String workDate = "";//日期

    /**
     * Dates and times are kept as raw text. Nothing here parses them or checks that the start
     * comes before the end, so whatever format the setter receives comes back unchanged.
     */
    private String startDate = "";//时间范围-开始日期
    private String endDate = "";//时间范围-结束(截止)日期
    private String acconStartTime = "";//时间范围-起始时间
    private String acconEndTime = "";//时间范围-结束时间
    /**
     * Held as a String rather than a boolean, so callers have to compare its text. No set of
     * allowed values is enforced.
     */
    private String isTransportVeh = "";//是否渣土车
    private String systemCode = "";//系统code
    private String systemName = "";//系统名称
    /**
     * These two labels name the intervals that the avgCurrent and avgLast fields belong to. The
     * bean does not tie them together, so a caller that changes one side has to update the other
     * itself.
     */
    private String queryNow = "";//当前时间区间
    private String queryLast = "";//前一个时间区间

    /**
     * Counts use int and measured amounts use double, so a caller holding a fractional count has
     * to convert it before calling setCollectNumber or setTotalFrequency. An unset number reads as
     * 0, which cannot be told apart from a real zero.
     */
    private int collectNumber;//采集次数
    private double workTimes;//工作小时
    private double workMileage;//作业里程
    private double driverTimes;//驾车小时
    private double driverMileage;//行驶里程
    private int totalFrequency;//作业频次
    private double acconTimes;//熄火时长
    private double acconStopTimes;//怠速时长
    private double maxSpeed;//最高车速

    /**
     * These averages are stored values, not derived from the totals above. Setting workTimes
     * leaves avgWorkTimes unchanged, and no divisor such as collectNumber is applied here.
     */
    private double avgWorkTimes;//平均工作小时
    private double avgWorkMileage;//平均作业里程
    private double avgDriverTimes;//平均驾车小时
    private double avgDriverMileage;//平均行驶里程
    private double avgTotalFrequency;//平均作业频次
    private double avgAcconTimes;//平均熄火时长
    private double avgAcconStopTimes;//平均怠速时长

    /**
     * Each current-interval average has a previous-interval counterpart below; for example,
     * avgCurrentWorkTime pairs with avgLastWorkTime. Comparing the two periods means reading one
     * field from each group.
     */
    private double avgCurrentWorkTime;//工作-当前区间-平均
    private double avgCurrentWorkMileage;//作业-当前区间-平均
    private double avgCurrentDriverTime;//行驶-当前区间-平均
    private double avgCurrentDriverMileage;//驾车-当前区间-平均
    private double avgCurrentStopTime;//怠速-当前区间-平均
    private double avgLastWorkTime;//工作-前一个区间-平均
    private double avgLastWorkMileage;//作业-前一个区间-平均
    private double avgLastDriverTime;//行驶-前一个区间-平均
    private double avgLastDriverMileage;//驾车-前一个区间-平均
    private double avgLastStopTime;//怠速-前一个区间-平均

    /**
     * Getters return the stored field directly with no formatting or rounding, so a double set to
     * 3.14159 comes back with all its digits.
     */
    public String getAcconEndTime() {
        return acconEndTime;
    }

    public String getAcconStartTime() {
        return acconStartTime;
    }

    public double getAcconStopTimes() {
        return acconStopTimes;
    }

    public double getAcconTimes() {
        return acconTimes;
    }

    public double getAvgAcconStopTimes() {
        return avgAcconStopTimes;
    }

    public double getAvgAcconTimes() {
        return avgAcconTimes;
    }

    public double getAvgCurrentDriverMileage() {
        return avgCurrentDriverMileage;
    }

    public double getAvgCurrentDriverTime() {
        return avgCurrentDriverTime;
    }

    public double getAvgCurrentStopTime() {
        return avgCurrentStopTime;
    }

    public double getAvgCurrentWorkMileage() {
        return avgCurrentWorkMileage;
    }

    public double getAvgCurrentWorkTime() {
        return avgCurrentWorkTime;
    }

    public double getAvgDriverMileage() {
        return avgDriverMileage;
    }

    public double getAvgDriverTimes() {
        return avgDriverTimes;
    }

    public double getAvgLastDriverMileage() {
        return avgLastDriverMileage;
    }

    public double getAvgLastDriverTime() {
        return avgLastDriverTime;
    }

    public double getAvgLastStopTime() {
        return avgLastStopTime;
    }

    public double getAvgLastWorkMileage() {
        return avgLastWorkMileage;
    }

    public double getAvgLastWorkTime() {
        return avgLastWorkTime;
    }

    public double getAvgTotalFrequency() {
        return avgTotalFrequency;
    }

    public double getAvgWorkMileage() {
        return avgWorkMileage;
    }

    public double getAvgWorkTimes() {
        return avgWorkTimes;
    }

    /**
     * Returns 0 both when the count was never set and when it was set to 0.
     */
    public int getCollectNumber() {
        return collectNumber;
    }

    public double getDriverMileage() {
        return driverMileage;
    }

    public double getDriverTimes() {
        return driverTimes;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns whatever text was last set, or "" if nothing was set.
     */
    public String getIsTransportVeh() {
        return isTransportVeh;
    }

    /**
     * Stored as a double with no unit conversion or upper bound applied.
     */
    public double getMaxSpeed() {
        return maxSpeed;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getQueryLast() {
        return queryLast;
    }

    public String getQueryNow() {
        return queryNow;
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

    public int getTotalFrequency() {
        return totalFrequency;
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

    public double getWorkMileage() {
        return workMileage;
    }

    public double getWorkTimes() {
        return workTimes;
    }

    /**
     * Setters assign the argument as given with no validation. Negative numbers, NaN and null
     * strings are all accepted and later returned by the matching getter.
     */
    public void setAcconEndTime(String acconEndTime) {
        this.acconEndTime = acconEndTime;
    }

    public void setAcconStartTime(String acconStartTime) {
        this.acconStartTime = acconStartTime;
    }

    public void setAcconStopTimes(double acconStopTimes) {
        this.acconStopTimes = acconStopTimes;
    }

    public void setAcconTimes(double acconTimes) {
        this.acconTimes = acconTimes;
    }

    public void setAvgAcconStopTimes(double avgAcconStopTimes) {
        this.avgAcconStopTimes = avgAcconStopTimes;
    }

    public void setAvgAcconTimes(double avgAcconTimes) {
        this.avgAcconTimes = avgAcconTimes;
    }

    public void setAvgCurrentDriverMileage(double avgCurrentDriverMileage) {
        this.avgCurrentDriverMileage = avgCurrentDriverMileage;
    }

    public void setAvgCurrentDriverTime(double avgCurrentDriverTime) {
        this.avgCurrentDriverTime = avgCurrentDriverTime;
    }

    public void setAvgCurrentStopTime(double avgCurrentStopTime) {
        this.avgCurrentStopTime = avgCurrentStopTime;
    }

    public void setAvgCurrentWorkMileage(double avgCurrentWorkMileage) {
        this.avgCurrentWorkMileage = avgCurrentWorkMileage;
    }

    public void setAvgCurrentWorkTime(double avgCurrentWorkTime) {
        this.avgCurrentWorkTime = avgCurrentWorkTime;
    }

    public void setAvgDriverMileage(double avgDriverMileage) {
        this.avgDriverMileage = avgDriverMileage;
    }

    public void setAvgDriverTimes(double avgDriverTimes) {
        this.avgDriverTimes = avgDriverTimes;
    }

    public void setAvgLastDriverMileage(double avgLastDriverMileage) {
        this.avgLastDriverMileage = avgLastDriverMileage;
    }

    public void setAvgLastDriverTime(double avgLastDriverTime) {
        this.avgLastDriverTime = avgLastDriverTime;
    }

    public void setAvgLastStopTime(double avgLastStopTime) {
        this.avgLastStopTime = avgLastStopTime;
    }

    public void setAvgLastWorkMileage(double avgLastWorkMileage) {
        this.avgLastWorkMileage = avgLastWorkMileage;
    }

    public void setAvgLastWorkTime(double avgLastWorkTime) {
        this.avgLastWorkTime = avgLastWorkTime;
    }

    public void setAvgTotalFrequency(double avgTotalFrequency) {
        this.avgTotalFrequency = avgTotalFrequency;
    }

    public void setAvgWorkMileage(double avgWorkMileage) {
        this.avgWorkMileage = avgWorkMileage;
    }

    public void setAvgWorkTimes(double avgWorkTimes) {
        this.avgWorkTimes = avgWorkTimes;
    }

    /**
     * Takes an int to match getCollectNumber. A long count would need an explicit narrowing cast,
     * which wraps once the value passes 2147483647.
     */
    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverTimes(double driverTimes) {
        this.driverTimes = driverTimes;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * No check is made against any set of allowed values.
     */
    public void setIsTransportVeh(String isTransportVeh) {
        this.isTransportVeh = isTransportVeh;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setQueryLast(String queryLast) {
        this.queryLast = queryLast;
    }

    public void setQueryNow(String queryNow) {
        this.queryNow = queryNow;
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

    public void setTotalFrequency(int totalFrequency) {
        this.totalFrequency = totalFrequency;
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

    /**
     * workDate is independent of startDate and endDate, and setting one neither clears nor updates
     * the others. An instance can therefore carry both a single date and a range at once.
     */
    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setWorkMileage(double workMileage) {
        this.workMileage = workMileage;
    }

    public void setWorkTimes(double workTimes) {
        this.workTimes = workTimes;
    }
}
