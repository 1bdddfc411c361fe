/*
 * Carries one set of search and filter values as a serializable object: a search date, start and
 * end dates, a time range, a subsystem code and name, a license string, a tab index and an alarm
 * flag. Each setter stores its argument exactly as given, with no checks. A later reader therefore
 * sees whatever was last set, null included.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ShareNoticeParams implements Serializable {
    private String endDate;
    private boolean hasAlarm;
    private String license;
    private String searchDate;
    private String startDate;
    private String subsystemCode;
    private String subsystemName;
    private int tab;
    private String timeRange;

    /**
     * Sets every String field to an empty string, so a new object never returns null from its
     * String getters until a setter passes null in. The tab field stays 0 and hasAlarm stays
     * false.
     */
    public ShareNoticeParams() {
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

    /**
     * This is the bean-style boolean getter for hasAlarm. Accessor-based tools therefore see the
     * property under the name hasAlarm.
     */
    public boolean isHasAlarm() {
        return this.hasAlarm;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHasAlarm(boolean hasAlarm) {
        this.hasAlarm = hasAlarm;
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
