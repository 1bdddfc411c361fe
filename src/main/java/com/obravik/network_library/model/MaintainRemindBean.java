/*
 * Holds maintenance reminder values: a remind date, the current and next mileage, and the current
 * and next time, all Strings with plain accessors.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class MaintainRemindBean implements Serializable {

    /**
     * Four fields start as empty strings, so their getters return "" on a fresh instance.
     * nextMaintainTime has no initializer and returns null until set, so calling isEmpty() on it
     * then throws NullPointerException.
     */
    private String remindDate = "";
    private String currentMaintainMileage = "";
    private String nextMaintainMileage = "";
    private String currentMaintainTime = "";
    private String nextMaintainTime;

    public String getCurrentMaintainMileage() {
        return currentMaintainMileage;
    }

    public String getCurrentMaintainTime() {
        return currentMaintainTime;
    }

    public String getNextMaintainMileage() {
        return nextMaintainMileage;
    }

    public String getNextMaintainTime() {
        return nextMaintainTime;
    }

    public String getRemindDate() {
        return remindDate;
    }

    /**
     * The setters accept null, which replaces the empty-string default.
     */
    public void setCurrentMaintainMileage(String currentMaintainMileage) {
        this.currentMaintainMileage = currentMaintainMileage;
    }

    public void setCurrentMaintainTime(String currentMaintainTime) {
        this.currentMaintainTime = currentMaintainTime;
    }

    public void setNextMaintainMileage(String nextMaintainMileage) {
        this.nextMaintainMileage = nextMaintainMileage;
    }

    public void setNextMaintainTime(String nextMaintainTime) {
        this.nextMaintainTime = nextMaintainTime;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }
}
