/*
 * Bundles one vehicle's fuel figures: add and leak counts and quantities, average and daily oil
 * wear, mileage and time totals, position, and system and vehicle identifiers. It also holds three
 * lists of Strings, a list of OilChangeBean entries and a list of OilLevelList entries, whose
 * contents are not interpreted here. Every member is a plain getter or setter, so the bean stores
 * values and derives none. Strings default to "", numbers to 0, and every list stays null until
 * its setter runs.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * The field names match the keys listed in the block below, and all five list-valued keys appear
 * there.
 */
public class OilAddLeakBean implements Serializable {

    /**
     * addOilCount : 0
     * addOilQuantity : 0
     * avgOilwear : 0
     * collectNumber : 0
     * currentPosition :
     * dateData : []
     * driverMileage : 0
     * driverTime : 0
     * fuelForHundred : 0
     * leakOilCount : 0
     * leakOilQuantity : 0
     * manufacturingNo :
     * milData : []
     * oilChangeList : []
     * oilData : []
     * oilLevelList : [{"addLeakType":0,"oilLevel":""}]
     * systemCode :
     * systemName :
     * todayOilwear : 0
     * todayTrips : 0
     * vbiId :
     * vbiLicense :
     * workMileage : 0
     * workTime : 0
     */

    private int addOilCount;
    /**
     * Quantities, averages, times and mileages are doubles, while only addOilCount and
     * leakOilCount are ints.
     */
    private double addOilQuantity;
    private double avgOilwear;
    /**
     * collectNumber and todayTrips are doubles despite their names, so whole values read back as
     * doubles, for example 3 becomes 3.0.
     */
    private double collectNumber;
    /**
     * The position and identifier Strings start as "" and are stored as given, with no format
     * checks.
     */
    private String currentPosition = "";
    private double driverMileage;
    private double driverTime;
    private double fuelForHundred;
    private int leakOilCount;
    private double leakOilQuantity;
    private String manufacturingNo = "";
    private String systemCode = "";
    private String systemName = "";
    private double todayOilwear;
    private double todayTrips;
    private String vbiId = "";
    private String vbiLicense = "";
    private double workMileage;
    private double workTime;
    /**
     * No list has an initializer, so each getter returns null until its setter has run, and
     * callers must null-check before using size or iterating.
     */
    private List<String> dateData;
    private List<OilChangeBean> oilChangeList;
    /**
     * milData, dateData and oilData are separate lists, and nothing here requires them to have the
     * same length or matching order.
     */
    private List<String> milData;
    private List<OilLevelList> oilLevelList;
    private List<String> oilData;
    /**
     * Getters return the stored values directly; for the list fields this is the same reference,
     * not a copy.
     */
    public int getAddOilCount() {
        return addOilCount;
    }

    public double getAddOilQuantity() {
        return addOilQuantity;
    }

    public double getAvgOilwear() {
        return avgOilwear;
    }

    public double getCollectNumber() {
        return collectNumber;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public List<String> getDateData() {
        return dateData;
    }

    public double getDriverMileage() {
        return driverMileage;
    }

    public double getDriverTime() {
        return driverTime;
    }

    public double getFuelForHundred() {
        return fuelForHundred;
    }

    public int getLeakOilCount() {
        return leakOilCount;
    }

    public double getLeakOilQuantity() {
        return leakOilQuantity;
    }

    public String getManufacturingNo() {
        return manufacturingNo;
    }

    public List<String> getMilData() {
        return milData;
    }

    public List<OilChangeBean> getOilChangeList() {
        return oilChangeList;
    }

    public List<String> getOilData() {
        return oilData;
    }

    public List<OilLevelList> getOilLevelList() {
        return oilLevelList;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getSystemName() {
        return systemName;
    }

    public double getTodayOilwear() {
        return todayOilwear;
    }

    public double getTodayTrips() {
        return todayTrips;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public double getWorkMileage() {
        return workMileage;
    }

    public double getWorkTime() {
        return workTime;
    }

    /**
     * The parameter is an int, so a fractional count must be cast first. Casting 2.5 gives 2,
     * because a double-to-int cast drops the fraction.
     */
    public void setAddOilCount(int addOilCount) {
        this.addOilCount = addOilCount;
    }

    public void setAddOilQuantity(double addOilQuantity) {
        this.addOilQuantity = addOilQuantity;
    }

    public void setAvgOilwear(double avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public void setCollectNumber(double collectNumber) {
        this.collectNumber = collectNumber;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDateData(List<String> dateData) {
        this.dateData = dateData;
    }

    public void setDriverMileage(double driverMileage) {
        this.driverMileage = driverMileage;
    }

    public void setDriverTime(double driverTime) {
        this.driverTime = driverTime;
    }

    public void setFuelForHundred(double fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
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

    public void setMilData(List<String> milData) {
        this.milData = milData;
    }

    public void setOilChangeList(List<OilChangeBean> oilChangeList) {
        this.oilChangeList = oilChangeList;
    }

    public void setOilData(List<String> oilData) {
        this.oilData = oilData;
    }

    /**
     * Stores the given list reference; later changes to that list by the caller show up through
     * getOilLevelList.
     */
    public void setOilLevelList(List<OilLevelList> oilLevelList) {
        this.oilLevelList = oilLevelList;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setTodayOilwear(double todayOilwear) {
        this.todayOilwear = todayOilwear;
    }

    public void setTodayTrips(double todayTrips) {
        this.todayTrips = todayTrips;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setWorkMileage(double workMileage) {
        this.workMileage = workMileage;
    }

    public void setWorkTime(double workTime) {
        this.workTime = workTime;
    }

    /**
     * Static nested element type for oilLevelList, pairing an int addLeakType with an oilLevel
     * kept as a String rather than a number. It must remain Serializable for an outer bean holding
     * these entries to serialize.
     */
    public static class OilLevelList implements Serializable{
        /**
         * addLeakType : 0
         * oilLevel :
         */

        private int addLeakType;
        /**
         * Starts as "", so an entry with no level set reads as empty text; any numeric parsing is
         * left to callers.
         */
        private String oilLevel = "";

        public int getAddLeakType() {
            return addLeakType;
        }

        public String getOilLevel() {
            return oilLevel;
        }

        public void setAddLeakType(int addLeakType) {
            this.addLeakType = addLeakType;
        }

        public void setOilLevel(String oilLevel) {
            this.oilLevel = oilLevel;
        }
    }
}
