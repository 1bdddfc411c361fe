/*
 * Holds one oil-consumption record: two double readings and three date strings, with a get/set
 * pair for each and support for Java's built-in serialization.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SevenTrendOilBean implements Serializable {
    private double avgOilwear;
    private String endDate;
    private double oilWear;
    private String startDate;
    private String workDate;

    /**
     * Starts all three date strings as empty strings, so readers get an empty value rather than
     * null before any setter runs. The two double readings keep their default of 0.0.
     */
    public SevenTrendOilBean() {
        this.workDate = "";
        this.startDate = "";
        this.endDate = "";
    }

    public double getAvgOilwear() {
        return this.avgOilwear;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public double getOilWear() {
        return this.oilWear;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getWorkDate() {
        return this.workDate;
    }

    public void setAvgOilwear(double avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOilWear(double oilWear) {
        this.oilWear = oilWear;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
