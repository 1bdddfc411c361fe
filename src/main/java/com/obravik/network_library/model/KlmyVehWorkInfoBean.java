/*
 * Holds a set of work statistics: task counts, a completion rate, mileage figures, driving time, a
 * rank, a collect count and a project id. Every field is a String with no initializer, so each
 * reads as null until its setter runs. The getters return exactly what was stored.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class KlmyVehWorkInfoBean implements Serializable {

    /**
     * Numeric-looking values are kept as text. Callers must parse them, and a null or non-numeric
     * value passes through here untouched.
     */
    private String ctsCount;
    /**
     * Stored as given and not computed from finishTaskCount and allTaskCount. With allTaskCount
     * "20" and finishTaskCount "5", this still returns whatever was last set, not a value derived
     * from 5 and 20.
     */
    private String workCompletionRate;
    private String workMileage;
    private String workRank;
    private String collectCount;
    private String allTaskCount;
    private String projectId;
    private String drivingTime;
    private String mileageDriven;
    private String finishTaskCount;

    public String getAllTaskCount() {
        return allTaskCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getCtsCount() {
        return ctsCount;
    }

    public String getDrivingTime() {
        return drivingTime;
    }

    public String getFinishTaskCount() {
        return finishTaskCount;
    }

    public String getMileageDriven() {
        return mileageDriven;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getWorkCompletionRate() {
        return workCompletionRate;
    }

    public String getWorkMileage() {
        return workMileage;
    }

    public String getWorkRank() {
        return workRank;
    }

    public void setAllTaskCount(String allTaskCount) {
        this.allTaskCount = allTaskCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCtsCount(String ctsCount) {
        this.ctsCount = ctsCount;
    }

    public void setDrivingTime(String drivingTime) {
        this.drivingTime = drivingTime;
    }

    public void setFinishTaskCount(String finishTaskCount) {
        this.finishTaskCount = finishTaskCount;
    }

    public void setMileageDriven(String mileageDriven) {
        this.mileageDriven = mileageDriven;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setWorkCompletionRate(String workCompletionRate) {
        this.workCompletionRate = workCompletionRate;
    }

    public void setWorkMileage(String workMileage) {
        this.workMileage = workMileage;
    }

    public void setWorkRank(String workRank) {
        this.workRank = workRank;
    }
}
