/*
 * Carries search and filter values as a serializable object: a search date, start and end dates, a
 * time range, a subsystem code and name, a license string and a tab index. It also holds two
 * flags, one for mileage and one for a work-day check. Each setter stores its argument unchanged,
 * and nothing here validates or derives a value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ShareRunParams implements Serializable {
    private String endDate;
    private boolean hasMileage;
    /**
     * The field is named isCheckWorkDay, but its accessors are isCheckWorkDay() and
     * setCheckWorkDay(). Accessor-based tools therefore see a property called checkWorkDay, while
     * field-based tools see isCheckWorkDay. Renaming either side breaks one of those two mappings.
     */
    private boolean isCheckWorkDay;
    private String license;
    private String searchDate;
    private String startDate;
    private String subsystemCode;
    private String subsystemName;
    private int tab;
    private String timeRange;

    /**
     * Sets every String field to an empty string, so the String getters return an empty value
     * until a setter stores something else. Both flags start false and tab starts at 0.
     */
    public ShareRunParams() {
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

    public boolean isCheckWorkDay() {
        return this.isCheckWorkDay;
    }

    public boolean isHasMileage() {
        return this.hasMileage;
    }

    public void setCheckWorkDay(boolean checkWorkDay) {
        this.isCheckWorkDay = checkWorkDay;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHasMileage(boolean hasMileage) {
        this.hasMileage = hasMileage;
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
