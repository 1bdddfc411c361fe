/*
 * Holds one serializable snapshot of a single unit's oil and work figures, together with status,
 * position and weather strings. A list of dated consumption entries is kept in the nested
 * OilConsumeListBean type. Counts, quantities, mileages and times are primitives, while status,
 * date and weather values are strings. Every accessor stores or returns its field unchanged, so
 * callers do any formatting or parsing themselves.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class SingleOilBean implements Serializable {
    /**
     * The add-oil count is an int and its quantity, addOilQuantity, is a double. Both stay 0 when
     * no setter runs.
     */
    private int addOilCount;
    private double addOilQuantity;
    private double avgOilwear;
    /**
     * Every String field in this class is initialised to an empty string at its declaration. A new
     * instance therefore returns an empty value instead of null from its String getters, and only
     * a setter passed null changes that.
     */
    private String breakInPeriod = "";
    /**
     * Kept as a double, so a caller that shows it as a whole number has to round or truncate it.
     */
    private double collectNumber;
    private String currentDate = "";
    private String currentPosition = "";
    private String displacement = "";
    /**
     * driverMileage/driverTime and workMileage/workTime are separate double pairs. This class
     * keeps them independent and never relates or sums them.
     */
    private double driverMileage;
    private double driverTime;
    private String enableStatus = "";
    /**
     * Stored exactly as given. Nothing here derives it from the mileage or oil fields, so it can
     * disagree with them if they are set separately.
     */
    private double fuelForHundred;
    private String fuelLoad = "";
    private String isUserAttended = "";
    /**
     * The leak fields mirror the add-oil pair: an int count and a double quantity, both 0 by
     * default.
     */
    private int leakOilCount;
    private double leakOilQuantity;
    private String manufacturingNo = "";
    /**
     * The only reference field without an initial value. It is null until setOilConsumeList runs,
     * so callers must check for null before iterating.
     */
    private List<OilConsumeListBean> oilConsumeList;
    private String oilType = "";
    private String onlineStatus = "";
    private String systemCode = "";
    private String systemName = "";
    private String todayDampness = "";
    private String todayMaxTemperature = "";
    private String todayMinTemperature = "";
    /**
     * Today's consumption is a double, like avgOilwear. Each nested entry keeps its own oilWear as
     * a String, so comparing the two needs a parse.
     */
    private double todayOilwear;
    private String todayTemperature = "";
    /**
     * Because this is a double, a trip count can carry a fractional part if one is supplied.
     */
    private double todayTrips;
    private String todayWeather = "";
    private double workMileage;
    private String workStatus = "";
    private double workTime;
    /**
     * vbiId, vbiLicense and vtiVehTypeName start empty like the other strings and are passed
     * through without any check.
     */
    private String vbiId = "";
    private String vbiLicense = "";
    private String vtiVehTypeName = "";
    /**
     * Kept as a plain string; this class neither checks nor loads it.
     */
    private String weatherIconUrl = "";

    public int getAddOilCount() {
        return this.addOilCount;
    }

    public double getAddOilQuantity() {
        return this.addOilQuantity;
    }

    public double getAvgOilwear() {
        return this.avgOilwear;
    }

    public String getBreakInPeriod() {
        return this.breakInPeriod;
    }

    public double getCollectNumber() {
        return this.collectNumber;
    }

    public String getCurrentDate() {
        return this.currentDate;
    }

    public String getCurrentPosition() {
        return this.currentPosition;
    }

    public String getDisplacement() {
        return this.displacement;
    }

    public double getDriverMileage() {
        return this.driverMileage;
    }

    public double getDriverTime() {
        return this.driverTime;
    }

    public String getEnableStatus() {
        return this.enableStatus;
    }

    public double getFuelForHundred() {
        return this.fuelForHundred;
    }

    public String getFuelLoad() {
        return this.fuelLoad;
    }

    public String getIsUserAttended() {
        return this.isUserAttended;
    }

    public int getLeakOilCount() {
        return this.leakOilCount;
    }

    public double getLeakOilQuantity() {
        return this.leakOilQuantity;
    }

    public String getManufacturingNo() {
        return this.manufacturingNo;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it are seen by this
     * object and by anyone else holding the same list.
     */
    public List<OilConsumeListBean> getOilConsumeList() {
        return this.oilConsumeList;
    }

    public String getOilType() {
        return this.oilType;
    }

    public String getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getSystemCode() {
        return this.systemCode;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public String getTodayDampness() {
        return this.todayDampness;
    }

    public String getTodayMaxTemperature() {
        return this.todayMaxTemperature;
    }

    public String getTodayMinTemperature() {
        return this.todayMinTemperature;
    }

    public double getTodayOilwear() {
        return this.todayOilwear;
    }

    public String getTodayTemperature() {
        return this.todayTemperature;
    }

    public double getTodayTrips() {
        return this.todayTrips;
    }

    public String getTodayWeather() {
        return this.todayWeather;
    }

    public String getVbiId() {
        return this.vbiId;
    }

    public String getVbiLicense() {
        return this.vbiLicense;
    }

    public String getVtiVehTypeName() {
        return this.vtiVehTypeName;
    }

    public String getWeatherIconUrl() {
        return this.weatherIconUrl;
    }

    public double getWorkMileage() {
        return this.workMileage;
    }

    public String getWorkStatus() {
        return this.workStatus;
    }

    public double getWorkTime() {
        return this.workTime;
    }

    public void setAddOilCount(int addOilCount) {
        this.addOilCount = addOilCount;
    }

    public void setAddOilQuantity(double addOilQuantity) {
        this.addOilQuantity = addOilQuantity;
    }

    public void setAvgOilwear(double avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public void setBreakInPeriod(String breakInPeriod) {
        this.breakInPeriod = breakInPeriod;
    }

    public void setCollectNumber(double collectNumber) {
        this.collectNumber = collectNumber;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverTime(double driverTime) {
        this.driverTime = driverTime;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setFuelForHundred(double fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }

    public void setFuelLoad(String fuelLoad) {
        this.fuelLoad = fuelLoad;
    }

    public void setIsUserAttended(String isUserAttended) {
        this.isUserAttended = isUserAttended;
    }

    public void setLeakOilCount(int leakOilCount) {
        this.leakOilCount = leakOilCount;
    }

    public void setLeakOilQuantity(double leakOilQuantity) {
        this.leakOilQuantity = leakOilQuantity;
    }

    public void setManufacturingNo(String manufacturingNo) {
        this.manufacturingNo = manufacturingNo;
    }

    /**
     * Keeps the caller's list reference rather than copying it. It also accepts null, which puts
     * the object back into its unset state.
     */
    public void setOilConsumeList(List<OilConsumeListBean> oilConsumeList) {
        this.oilConsumeList = oilConsumeList;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setTodayDampness(String todayDampness) {
        this.todayDampness = todayDampness;
    }

    public void setTodayMaxTemperature(String todayMaxTemperature) {
        this.todayMaxTemperature = todayMaxTemperature;
    }

    public void setTodayMinTemperature(String todayMinTemperature) {
        this.todayMinTemperature = todayMinTemperature;
    }

    public void setTodayOilwear(double todayOilwear) {
        this.todayOilwear = todayOilwear;
    }

    public void setTodayTemperature(String todayTemperature) {
        this.todayTemperature = todayTemperature;
    }

    public void setTodayTrips(double todayTrips) {
        this.todayTrips = todayTrips;
    }

    public void setTodayWeather(String todayWeather) {
        this.todayWeather = todayWeather;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVtiVehTypeName(String vtiVehTypeName) {
        this.vtiVehTypeName = vtiVehTypeName;
    }

    public void setWeatherIconUrl(String weatherIconUrl) {
        this.weatherIconUrl = weatherIconUrl;
    }

    public void setWorkMileage(double workMileage) {
        this.workMileage = workMileage;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkTime(double workTime) {
        this.workTime = workTime;
    }

    /**
     * A serializable nested type for one dated entry in oilConsumeList. Because it is static,
     * entries can be created and serialized without an enclosing SingleOilBean.
     */
    public static class OilConsumeListBean implements Serializable {
        /**
         * Both values are strings that start empty. Any numeric use needs a parse that can handle
         * an entry whose fields were never set.
         */
        private String oilWear = "";
        private String searchDate = "";

        public String getOilWear() {
            return this.oilWear;
        }

        public String getSearchDate() {
            return this.searchDate;
        }

        public void setOilWear(String oilWear) {
            this.oilWear = oilWear;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }
    }
}
