/*
 * Holds one row of a per-date mileage list as a serializable bean: a work date, clean, sweep and
 * watering mileages, and a comparison rate kept as text. Each field has a plain get/set pair and
 * nothing is computed.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class WashIndexListBean implements Serializable {
    private String workDate = "";
    private double cleanMileage;
    private double sweepMileage;
    private double wateringMileage;
    /**
     * Stored as the given string and never calculated from the mileages here, so changing a
     * mileage leaves this rate unchanged.
     */
    private String compareRate = "";

    public double getCleanMileage() {
        return cleanMileage;
    }

    public String getCompareRate() {
        return compareRate;
    }

    public double getSweepMileage() {
        return sweepMileage;
    }

    public double getWateringMileage() {
        return wateringMileage;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setCleanMileage(double cleanMileage) {
        this.cleanMileage = cleanMileage;
    }

    public void setCompareRate(String compareRate) {
        this.compareRate = compareRate;
    }

    public void setSweepMileage(double sweepMileage) {
        this.sweepMileage = sweepMileage;
    }

    public void setWateringMileage(double wateringMileage) {
        this.wateringMileage = wateringMileage;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
