/*
 * Holds one snapshot of a vehicle's working data as text properties, each reached through a plain
 * getter and setter pair, plus a list of named ECU readings in the nested EcuListBean type. Every
 * String field starts as the empty string, so a fresh instance returns "" rather than null from
 * all String getters, while the ECU list starts as null. Setters copy nothing and check nothing,
 * so whatever a caller passes, null included, is exactly what the matching getter later returns.
 * Implementing Serializable lets the whole object, ECU entries included, go through Java
 * serialization together.
 */
package com.obravik.network_library.model.carinfo;

import java.io.Serializable;
import java.util.List;

public class CarWorkBean implements Serializable {


    /**
     * With these empty-string defaults, code that only calls getters can compare or display a
     * value without a null check, as long as no setter has been handed null. A field the data
     * never filled stays "".
     */
    private String address = "";
    private String engineRunningTime = "";
    private String recentAcconTime = "";
    /**
     * Coordinates are held as text, not numbers, so callers must parse them. Double.parseDouble on
     * the "" default throws NumberFormatException, so test isEmpty() before converting.
     */
    private String shiftLat = "";
    private String shiftLon= "";
    private String totalMileage = "";
    private String vehStatus = "";
    private String workDays= "";
    private String workMileage = "";
    /**
     * Speed, mileage, oil wear and the pressures below are all strings too. Nothing here checks
     * that they hold numbers, so "12.5" and "abc" are stored alike.
     */
    private String speed= "";
    private String todayMileage= "";
    private String todayOilwear= "";
    private String accOn= "";
    private String fuelDeliverPres= "";
    private String baroPressure= "";
    private String inputVoltage= "";
    private String tankTemp= "";
    private String tankLevel= "";
    private String engineColantTemp= "";
    private String engineCoolantLevel= "";
    private String engineFuelRate= "";
    private String engineOilPress= "";
    private String subsyscode= "";
    private String todayTime= "";
    private String workStatus= "";
    private String enableStatus= "";

    /**
     * This second group of counters and electrical readings follows the same rules: each defaults
     * to "" and is set on its own, so any mix of filled and empty values can appear in one
     * instance.
     */
    private String todayWorkMileage= "";
    private String workTime= "";
    private String todayTrips= "";
    private String collectNumber = "";
    private String voltage = "";
    private String ampere = "";
    private String batteryChargingStatus = "";
    private String powStatus = "";
    private String electricityHealth = "";
    private String operationMode = "";

    /**
     * These four drive-state strings behave like the rest: they default to "" and are stored as
     * given, with no range or format check.
     */
    private String operationPower = "";
    private String gearPosition = "";
    private String accelerationState = "";
    private String bakingState = "";

    public String getAccOn() {
        return accOn;
    }

    public String getAddress() {
        return address;
    }

    public String getAccelerationState() {
        return accelerationState;
    }

    public String getAmpere() {
        return ampere;
    }

    public String getBakingState() {
        return bakingState;
    }

    public String getBaroPressure() {
        return baroPressure;
    }

    public String getBatteryChargingStatus() {
        return batteryChargingStatus;
    }

    public String getCollectNumber() {
        return collectNumber;
    }

    /**
     * Returns the ecuList field declared at the bottom of the class. It has no initializer, so the
     * result is null until setEcuList runs, and callers iterating it must guard for that.
     */
    public List<EcuListBean> getEcuList() {
        return ecuList;
    }

    public String getElectricityHealth() {
        return electricityHealth;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getEngineColantTemp() {
        return engineColantTemp;
    }

    public String getEngineCoolantLevel() {
        return engineCoolantLevel;
    }

    public String getEngineFuelRate() {
        return engineFuelRate;
    }

    public String getEngineOilPress() {
        return engineOilPress;
    }

    public String getEngineRunningTime() {
        return engineRunningTime;
    }

    public String getFuelDeliverPres() {
        return fuelDeliverPres;
    }

    public String getGearPosition() {
        return gearPosition;
    }

    public String getInputVoltage() {
        return inputVoltage;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public String getOperationPower() {
        return operationPower;
    }

    public String getPowStatus() {
        return powStatus;
    }

    public String getRecentAcconTime() {
        return recentAcconTime;
    }

    public String getShiftLat() {
        return shiftLat;
    }

    public String getShiftLon() {
        return shiftLon;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSubsyscode() {
        return subsyscode;
    }

    public String getTankLevel() {
        return tankLevel;
    }

    public String getTankTemp() {
        return tankTemp;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public String getTodayOilwear() {
        return todayOilwear;
    }

    public String getTodayTime() {
        return todayTime;
    }

    public String getTodayTrips() {
        return todayTrips;
    }

    public String getTodayWorkMileage() {
        return todayWorkMileage;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public String getVehStatus() {
        return vehStatus;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getWorkDays() {
        return workDays;
    }

    public String getWorkMileage() {
        return workMileage;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public String getWorkTime() {
        return workTime;
    }

    /**
     * Setters from here on assign the argument directly. None trims, parses or rejects null, so a
     * null argument makes the matching getter return null instead of the "" default.
     */
    public void setAccOn(String accOn) {
        this.accOn = accOn;
    }

    public void setAccelerationState(String accelerationState) {
        this.accelerationState = accelerationState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmpere(String ampere) {
        this.ampere = ampere;
    }

    public void setBakingState(String bakingState) {
        this.bakingState = bakingState;
    }

    public void setBaroPressure(String baroPressure) {
        this.baroPressure = baroPressure;
    }

    public void setBatteryChargingStatus(String batteryChargingStatus) {
        this.batteryChargingStatus = batteryChargingStatus;
    }

    public void setCollectNumber(String collectNumber) {
        this.collectNumber = collectNumber;
    }

    /**
     * Stores the caller's list reference as is, with no copy, so later adds or removes on that
     * list are visible through getEcuList. Passing null returns the bean to the no-list state.
     */
    public void setEcuList(List<EcuListBean> ecuList) {
        this.ecuList = ecuList;
    }

    public void setElectricityHealth(String electricityHealth) {
        this.electricityHealth = electricityHealth;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setEngineColantTemp(String engineColantTemp) {
        this.engineColantTemp = engineColantTemp;
    }

    public void setEngineCoolantLevel(String engineCoolantLevel) {
        this.engineCoolantLevel = engineCoolantLevel;
    }

    public void setEngineFuelRate(String engineFuelRate) {
        this.engineFuelRate = engineFuelRate;
    }

    public void setEngineOilPress(String engineOilPress) {
        this.engineOilPress = engineOilPress;
    }

    public void setEngineRunningTime(String engineRunningTime) {
        this.engineRunningTime = engineRunningTime;
    }

    public void setFuelDeliverPres(String fuelDeliverPres) {
        this.fuelDeliverPres = fuelDeliverPres;
    }

    public void setGearPosition(String gearPosition) {
        this.gearPosition = gearPosition;
    }

    public void setInputVoltage(String inputVoltage) {
        this.inputVoltage = inputVoltage;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public void setOperationPower(String operationPower) {
        this.operationPower = operationPower;
    }

    public void setPowStatus(String powStatus) {
        this.powStatus = powStatus;
    }

    public void setRecentAcconTime(String recentAcconTime) {
        this.recentAcconTime = recentAcconTime;
    }

    public void setShiftLat(String shiftLat) {
        this.shiftLat = shiftLat;
    }

    public void setShiftLon(String shiftLon) {
        this.shiftLon = shiftLon;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSubsyscode(String subsyscode) {
        this.subsyscode = subsyscode;
    }

    public void setTankLevel(String tankLevel) {
        this.tankLevel = tankLevel;
    }

    public void setTankTemp(String tankTemp) {
        this.tankTemp = tankTemp;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }

    public void setTodayOilwear(String todayOilwear) {
        this.todayOilwear = todayOilwear;
    }

    public void setTodayTime(String todayTime) {
        this.todayTime = todayTime;
    }

    public void setTodayTrips(String todayTrips) {
        this.todayTrips = todayTrips;
    }

    public void setTodayWorkMileage(String todayWorkMileage) {
        this.todayWorkMileage = todayWorkMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setVehStatus(String vehStatus) {
        this.vehStatus = vehStatus;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    public void setWorkMileage(String workMileage) {
        this.workMileage = workMileage;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * This class is static, so an entry carries no hidden reference to a CarWorkBean and can be
     * built or deserialized on its own. It is Serializable because the outer bean's ecuList holds
     * these entries, and Java serialization of a list needs every element to be serializable.
     */
    public static class EcuListBean implements Serializable{
        /**
         * Each entry pairs a value with a referenceValue and a status, all text defaulting to "".
         * Any numeric comparison between value and referenceValue has to parse both strings first,
         * and either may still be "".
         */
        private String name = "";
        private String referenceValue = "";
        private String status= "";
        private String value= "";

        public String getName() {
            return name;
        }

        public String getReferenceValue() {
            return referenceValue;
        }

        public String getStatus() {
            return status;
        }

        public String getValue() {
            return value;
        }

        /**
         * Like the outer setters, these store the argument unchanged, null included.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setReferenceValue(String referenceValue) {
            this.referenceValue = referenceValue;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Although declared after the nested class, this field is an ordinary instance field like
     * those at the top. Without an initializer it holds null until setEcuList is called.
     */
    private List<EcuListBean> ecuList;

}
