/*
 * Carries per-organization overtime totals as Strings in a Serializable bean with plain getters
 * and setters. Every field starts as "", so a getter on a fresh instance returns an empty string
 * rather than null. The setters store their argument as-is, so passing null later still makes a
 * getter return null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OvertimeStatisticAnalysisBean implements Serializable {
    private String orgId = "";
    private String orgName = "";
    private String overtimeCount = "";
    private String spendSum = "";
    private String hoursSum = "";
    /**
     * The count and the three sums are independent fields; nothing here checks that they are
     * consistent with each other or numeric.
     */
    private String daysSum = "";

    public String getDaysSum() {
        return daysSum;
    }

    public String getHoursSum() {
        return hoursSum;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOvertimeCount() {
        return overtimeCount;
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

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOvertimeCount(String overtimeCount) {
        this.overtimeCount = overtimeCount;
    }

    public void setSpendSum(String spendSum) {
        this.spendSum = spendSum;
    }
}
