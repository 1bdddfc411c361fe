/*
 * Holds summary figures about vehicle work, mileage, fuel and attendance, plus a per-subsystem
 * breakdown list, as one Serializable object. Each field has a plain getter and setter, and
 * nothing is computed here. The avg values sit beside their totals but are stored, not derived, so
 * changing a total never updates its average. Counts are ints and most measures are doubles, both
 * defaulting to 0 when unset, while the breakdown list defaults to null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class IndexAnalysisBean implements Serializable {

    /**
     * All double fields default to 0.0, so a figure that was never supplied looks the same as a
     * measured zero, and callers cannot tell the two apart from this object.
     */
    private double turnTraffic;
    private double workDuration;
    private double avgTotalFrequency;
    private double transferMileage;
    private double fuelForHundred;
    private double avgTurnTraffic;
    /**
     * unattendCount and attendCount are stored separately, and nothing keeps them consistent with
     * vehicleCount or attendRate. With attendCount 8 and vehicleCount 10, attendRate still holds
     * whatever was set, or 0.0.
     */
    private int unattendCount;
    /**
     * noOilwearCollectCount and oilwearCollectCount are independent ints, and nothing checks that
     * they add up to vehicleCount.
     */
    private int noOilwearCollectCount;
    private int vehicleCount;
    private double sweepMileage;
    private int attendCount;
    private int chassisCollectCount;
    private int totalFrequency;
    private double avgSweepMileage;
    private double cleanMileage;
    /**
     * The oilwear, singleOilwear and fuelForHundred figures and their avg partners are separate
     * stored values, with no conversion between them.
     */
    private double avgOilwear;
    private double singleOilwear;
    private double avgWorkDuration;
    private int oilwearCollectCount;
    private double avgFuelForHundred;
    private double attendRate;
    private double oilwear;
    private double avgWateringMileage;
    private double avgTransferMileage;
    private double avgCleanMileage;
    private double wateringMileage;
    private double avgAttendRate;
    private double avgSingleOilwear;
    /**
     * avgAttendCount is a double although attendCount is an int, so the average can carry a
     * fraction such as 7.5 while the total is a whole number.
     */
    private double avgAttendCount;
    /**
     * Null until setVehSubsystemDutyList runs, unlike the nested bean's string fields, which start
     * empty. Iterate it only after a null check.
     */
    private List<VehSubsystemDutyListBean> vehSubsystemDutyList;

    public double getTurnTraffic() {
        return turnTraffic;
    }

    public void setTurnTraffic(double turnTraffic) {
        this.turnTraffic = turnTraffic;
    }

    public double getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(double workDuration) {
        this.workDuration = workDuration;
    }

    public double getAvgTotalFrequency() {
        return avgTotalFrequency;
    }

    public void setAvgTotalFrequency(double avgTotalFrequency) {
        this.avgTotalFrequency = avgTotalFrequency;
    }

    public double getTransferMileage() {
        return transferMileage;
    }

    public void setTransferMileage(double transferMileage) {
        this.transferMileage = transferMileage;
    }

    public double getFuelForHundred() {
        return fuelForHundred;
    }

    public void setFuelForHundred(double fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }

    public double getAvgTurnTraffic() {
        return avgTurnTraffic;
    }

    public void setAvgTurnTraffic(double avgTurnTraffic) {
        this.avgTurnTraffic = avgTurnTraffic;
    }

    public int getUnattendCount() {
        return unattendCount;
    }

    public void setUnattendCount(int unattendCount) {
        this.unattendCount = unattendCount;
    }

    public int getNoOilwearCollectCount() {
        return noOilwearCollectCount;
    }

    public void setNoOilwearCollectCount(int noOilwearCollectCount) {
        this.noOilwearCollectCount = noOilwearCollectCount;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public double getSweepMileage() {
        return sweepMileage;
    }

    public void setSweepMileage(double sweepMileage) {
        this.sweepMileage = sweepMileage;
    }

    public int getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public int getChassisCollectCount() {
        return chassisCollectCount;
    }

    public void setChassisCollectCount(int chassisCollectCount) {
        this.chassisCollectCount = chassisCollectCount;
    }

    public int getTotalFrequency() {
        return totalFrequency;
    }

    public void setTotalFrequency(int totalFrequency) {
        this.totalFrequency = totalFrequency;
    }

    public double getAvgSweepMileage() {
        return avgSweepMileage;
    }

    public void setAvgSweepMileage(double avgSweepMileage) {
        this.avgSweepMileage = avgSweepMileage;
    }

    public double getCleanMileage() {
        return cleanMileage;
    }

    public void setCleanMileage(double cleanMileage) {
        this.cleanMileage = cleanMileage;
    }

    public double getAvgOilwear() {
        return avgOilwear;
    }

    public void setAvgOilwear(double avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public double getSingleOilwear() {
        return singleOilwear;
    }

    public void setSingleOilwear(double singleOilwear) {
        this.singleOilwear = singleOilwear;
    }

    public double getAvgWorkDuration() {
        return avgWorkDuration;
    }

    public void setAvgWorkDuration(double avgWorkDuration) {
        this.avgWorkDuration = avgWorkDuration;
    }

    public int getOilwearCollectCount() {
        return oilwearCollectCount;
    }

    public void setOilwearCollectCount(int oilwearCollectCount) {
        this.oilwearCollectCount = oilwearCollectCount;
    }

    public double getAvgFuelForHundred() {
        return avgFuelForHundred;
    }

    public void setAvgFuelForHundred(double avgFuelForHundred) {
        this.avgFuelForHundred = avgFuelForHundred;
    }

    /**
     * attendRate is returned exactly as set. No rounding or range check is applied, so any value
     * the producer supplies passes through unchanged.
     */
    public double getAttendRate() {
        return attendRate;
    }

    public void setAttendRate(double attendRate) {
        this.attendRate = attendRate;
    }

    public double getOilwear() {
        return oilwear;
    }

    public void setOilwear(double oilwear) {
        this.oilwear = oilwear;
    }

    public double getAvgWateringMileage() {
        return avgWateringMileage;
    }

    public void setAvgWateringMileage(double avgWateringMileage) {
        this.avgWateringMileage = avgWateringMileage;
    }

    public double getAvgTransferMileage() {
        return avgTransferMileage;
    }

    public void setAvgTransferMileage(double avgTransferMileage) {
        this.avgTransferMileage = avgTransferMileage;
    }

    public double getAvgCleanMileage() {
        return avgCleanMileage;
    }

    public void setAvgCleanMileage(double avgCleanMileage) {
        this.avgCleanMileage = avgCleanMileage;
    }

    public double getWateringMileage() {
        return wateringMileage;
    }

    public void setWateringMileage(double wateringMileage) {
        this.wateringMileage = wateringMileage;
    }

    public double getAvgAttendRate() {
        return avgAttendRate;
    }

    public void setAvgAttendRate(double avgAttendRate) {
        this.avgAttendRate = avgAttendRate;
    }

    public double getAvgSingleOilwear() {
        return avgSingleOilwear;
    }

    public void setAvgSingleOilwear(double avgSingleOilwear) {
        this.avgSingleOilwear = avgSingleOilwear;
    }

    public double getAvgAttendCount() {
        return avgAttendCount;
    }

    public void setAvgAttendCount(double avgAttendCount) {
        this.avgAttendCount = avgAttendCount;
    }

    /**
     * Returns the stored list reference, so edits by one caller are visible to every holder of
     * this bean.
     */
    public List<VehSubsystemDutyListBean> getVehSubsystemDutyList() {
        return vehSubsystemDutyList;
    }

    public void setVehSubsystemDutyList(List<VehSubsystemDutyListBean> vehSubsystemDutyList) {
        this.vehSubsystemDutyList = vehSubsystemDutyList;
    }

    /**
     * Static nested, so entries can be built and serialized on their own without an
     * IndexAnalysisBean instance.
     */
    public static class VehSubsystemDutyListBean implements Serializable {

        /**
         * The two counts and vehTotal are independent ints defaulting to 0. When vehTotal is 0, a
         * caller dividing by it gets an ArithmeticException with int arithmetic, or NaN or
         * Infinity with double arithmetic.
         */
        private int attendanceNumber;
        /**
         * Code and name start as empty strings, so their getters return "" rather than null unless
         * a setter stored null.
         */
        private String vehSubsystemCode = "";
        private String vehSubsystemName = "";
        private int vehTotal;
        private int unattendedNumber;

        public int getAttendanceNumber() {
            return attendanceNumber;
        }

        public void setAttendanceNumber(int attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public String getVehSubsystemCode() {
            return vehSubsystemCode;
        }

        public void setVehSubsystemCode(String vehSubsystemCode) {
            this.vehSubsystemCode = vehSubsystemCode;
        }

        public String getVehSubsystemName() {
            return vehSubsystemName;
        }

        public void setVehSubsystemName(String vehSubsystemName) {
            this.vehSubsystemName = vehSubsystemName;
        }

        public int getVehTotal() {
            return vehTotal;
        }

        public void setVehTotal(int vehTotal) {
            this.vehTotal = vehTotal;
        }

        /**
         * unattendedNumber is returned as set, with no check against attendanceNumber or vehTotal.
         */
        public int getUnattendedNumber() {
            return unattendedNumber;
        }

        public void setUnattendedNumber(int unattendedNumber) {
            this.unattendedNumber = unattendedNumber;
        }
    }
}
