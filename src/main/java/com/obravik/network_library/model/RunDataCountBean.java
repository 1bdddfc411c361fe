/*
 * Holds a growth figure as text plus two lists of per-subsystem driving mileage, one for a current
 * interval and one for a previous interval, so the two periods can be compared entry by entry.
 * Both lists stay null until set, and each getter hands back the very list object that was stored.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class RunDataCountBean implements Serializable{

    /**
     * Kept as a String that starts at "" and is returned as received. Nothing here recalculates it
     * from the two lists.
     */
    private String increaseRate = "";

    public String getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(String increaseRate) {
        this.increaseRate = increaseRate;
    }

    /**
     * Has no initializer, so getCurrentMileList returns null until the setter runs. The setter
     * keeps the caller's list reference, so later changes to that list show through the getter.
     */
    private List<CurrentMileListBean> currentMileList;

    public List<CurrentMileListBean> getCurrentMileList() {
        return currentMileList;
    }

    public void setCurrentMileList(List<CurrentMileListBean> currentMileList) {
        this.currentMileList = currentMileList;
    }

    private List<LastMileListBean> lastMileList;

    public List<LastMileListBean> getLastMileList() {
        return lastMileList;
    }

    public void setLastMileList(List<LastMileListBean> lastMileList) {
        this.lastMileList = lastMileList;
    }

    /**
     * 当前区间
     */
    public static class CurrentMileListBean implements Serializable{

        /**
         * The two nested classes have the same three fields but are distinct types. An entry of
         * one cannot be added to the other list without copying its values across.
         */
        private double driverMileage;
        private String vehSubsystemCode = "";
        private String vehSubsystemName = "";

        public double getDriverMileage() {
            return driverMileage;
        }

        public void setDriverMileage(double driverMileage) {
            this.driverMileage = driverMileage;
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
    }

    /**
     * 前一个区间
     */
    public static class LastMileListBean implements Serializable{

        private double driverMileage;
        private String vehSubsystemCode = "";
        private String vehSubsystemName = "";

        public double getDriverMileage() {
            return driverMileage;
        }

        public void setDriverMileage(double driverMileage) {
            this.driverMileage = driverMileage;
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
    }
}
