/*
 * Holds one point of a chart series as a serializable bean: a work date, a start and end date, and
 * clean, sweep and watering mileages plus an average clean mileage. Every member is a field with a
 * plain get/set pair, and no value is calculated from another.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class WashIndexChartBean implements Serializable {
    /**
     * Date fields are strings defaulting to "" and no format is checked, so ordering or range
     * checks are left to callers.
     */
    private String workDate = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Mileages default to 0.0 until set.
     */
    private double cleanMileage;
    private double sweepMileage;
    private double wateringMileage;
    /**
     * Stored as given: changing cleanMileage through its setter does not update this average.
     */
    private double avgCleanMileage;

    public double getAvgCleanMileage() {
        return avgCleanMileage;
    }

    public double getCleanMileage() {
        return cleanMileage;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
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

    public void setAvgCleanMileage(double avgCleanMileage) {
        this.avgCleanMileage = avgCleanMileage;
    }

    public void setCleanMileage(double cleanMileage) {
        this.cleanMileage = cleanMileage;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
