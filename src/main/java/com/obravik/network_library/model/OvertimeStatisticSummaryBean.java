/*
 * Holds one summary row of overtime totals keyed by a search date, all as Strings defaulting to
 * "", in a Serializable bean with plain accessors. Getters return "" until a setter stores a
 * value, which may also be null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OvertimeStatisticSummaryBean implements Serializable {
    /**
     * Kept as free text; the bean neither parses the date nor checks its format.
     */
    private String searchDate = "";
    private String overtimeCount = "";
    private String spendSum = "";
    private String hoursSum = "";
    /**
     * The days and hours sums are separate fields and are never derived from each other here.
     */
    private String daysSum = "";

    public String getDaysSum() {
        return daysSum;
    }

    public String getHoursSum() {
        return hoursSum;
    }

    public String getOvertimeCount() {
        return overtimeCount;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getSpendSum() {
        return spendSum;
    }

    public void setDaysSum(String daysSum) {
        this.daysSum = daysSum;
    }

    public void setHoursSum(String hoursSum) {
        this.hoursSum = hoursSum;
    }

    public void setOvertimeCount(String overtimeCount) {
        this.overtimeCount = overtimeCount;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setSpendSum(String spendSum) {
        this.spendSum = spendSum;
    }
}
