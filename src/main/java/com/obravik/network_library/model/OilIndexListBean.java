/*
 * Holds one dated entry of three oil figures as doubles and a compareRate as a String, each with a
 * plain getter and setter and no computation. Doubles start at 0.0 and Strings at "". compareRate
 * is not derived from the other figures, so it must be set alongside them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OilIndexListBean implements Serializable{

    private double avgOilwear;
    private double fuelForHundred;
    private double oilWear;

    private String workDate = "";
    /**
     * compareRate stays exactly as set, and no numeric parse happens here.
     */
    private String compareRate = "";

    public double getAvgOilwear() {
        return avgOilwear;
    }

    public String getCompareRate() {
        return compareRate;
    }

    public double getFuelForHundred() {
        return fuelForHundred;
    }

    public double getOilWear() {
        return oilWear;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setAvgOilwear(double avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public void setCompareRate(String compareRate) {
        this.compareRate = compareRate;
    }

    public void setFuelForHundred(double fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }

    public void setOilWear(double oilWear) {
        this.oilWear = oilWear;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

}
