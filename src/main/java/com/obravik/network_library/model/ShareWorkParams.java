/*
 * Carries search and filter values as a serializable object: dates, a time range, a subsystem code
 * and name, a license string, a tab index and a duty flag. Its plain accessors store and return
 * each value unchanged.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ShareWorkParams implements Serializable {
    private String endDate;
    /**
     * This field is exposed through isDuty() and setDuty(). Accessor-based tools therefore see the
     * property as duty, while field-based tools see isDuty.
     */
    private boolean isDuty;
    private String license;
    private String searchDate;
    private String startDate;
    private String subsystemCode;
    private String subsystemName;
    private int tab;
    private String timeRange;

    /**
     * Each String field starts as an empty string rather than null, so callers can read them
     * without null checks until a setter stores null. The isDuty flag starts false and tab starts
     * at 0.
     */
    public ShareWorkParams() {
        this.searchDate = "";
        this.startDate = "";
        this.endDate = "";
        this.timeRange = "";
        this.subsystemCode = "";
        this.subsystemName = "";
        this.license = "";
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getLicense() {
        return this.license;
    }

    public String getSearchDate() {
        return this.searchDate;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getSubsystemCode() {
        return this.subsystemCode;
    }

    public String getSubsystemName() {
        return this.subsystemName;
    }

    public int getTab() {
        return this.tab;
    }

    public String getTimeRange() {
        return this.timeRange;
    }

    public boolean isDuty() {
        return this.isDuty;
    }

    /**
     * Overwrites the flag directly; no other field depends on it, so nothing else needs updating.
     */
    public void setDuty(boolean duty) {
        this.isDuty = duty;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubsystemCode(String subsystemCode) {
        this.subsystemCode = subsystemCode;
    }

    public void setSubsystemName(String subsystemName) {
        this.subsystemName = subsystemName;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
