/*
 * Holds three string values, two alarm counts and fuelForHundred, behind getters and setters with
 * no parsing.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetVehOilAndAlarmBean implements Serializable {
    /**
     * The counts are strings, so a caller summing them must parse first; with the + operator, "3"
     * and "4" join to "34".
     */
    private String alarmAbnormalCount;
    private String alarmAlertCount;
    private String fuelForHundred;

    public String getAlarmAbnormalCount() {
        return alarmAbnormalCount;
    }

    public String getAlarmAlertCount() {
        return alarmAlertCount;
    }

    public String getFuelForHundred() {
        return fuelForHundred;
    }

    public void setAlarmAbnormalCount(String alarmAbnormalCount) {
        this.alarmAbnormalCount = alarmAbnormalCount;
    }

    public void setAlarmAlertCount(String alarmAlertCount) {
        this.alarmAlertCount = alarmAlertCount;
    }

    public void setFuelForHundred(String fuelForHundred) {
        this.fuelForHundred = fuelForHundred;
    }


}
