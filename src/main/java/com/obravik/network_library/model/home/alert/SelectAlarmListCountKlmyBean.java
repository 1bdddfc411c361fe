/*
 * Holds seven alarm counts, one per category, each kept as a String rather than a number. No
 * totals or parsing happen here, so a caller that needs arithmetic must parse each value, and
 * Integer.parseInt throws NumberFormatException on null or an empty string; for example "3" parses
 * to 3, but an unset count is null.
 */
package com.obravik.network_library.model.home.alert;

import java.io.Serializable;

public class SelectAlarmListCountKlmyBean implements Serializable {
    /**
     * All seven counts are independent and start as null. Summing them, for example "2" plus "5"
     * to get 7, is left to the caller after parsing each one.
     */
    private String deviationRegionCount;
    private String garbageOverflowCount;
    private String inspectionCount;
    private String insuranceCount;
    private String maintainCount;
    private String overSpeedCount;
    private String timeOutDockingCount;

    public String getDeviationRegionCount() {
        return deviationRegionCount;
    }

    public String getGarbageOverflowCount() {
        return garbageOverflowCount;
    }

    public String getInspectionCount() {
        return inspectionCount;
    }

    public String getInsuranceCount() {
        return insuranceCount;
    }

    public String getMaintainCount() {
        return maintainCount;
    }

    public String getOverSpeedCount() {
        return overSpeedCount;
    }

    public String getTimeOutDockingCount() {
        return timeOutDockingCount;
    }

    public void setDeviationRegionCount(String deviationRegionCount) {
        this.deviationRegionCount = deviationRegionCount;
    }

    public void setGarbageOverflowCount(String garbageOverflowCount) {
        this.garbageOverflowCount = garbageOverflowCount;
    }

    public void setInspectionCount(String inspectionCount) {
        this.inspectionCount = inspectionCount;
    }

    public void setInsuranceCount(String insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public void setMaintainCount(String maintainCount) {
        this.maintainCount = maintainCount;
    }

    public void setOverSpeedCount(String overSpeedCount) {
        this.overSpeedCount = overSpeedCount;
    }

    public void setTimeOutDockingCount(String timeOutDockingCount) {
        this.timeOutDockingCount = timeOutDockingCount;
    }
}
