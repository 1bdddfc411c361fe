/*
 * Holds the detail figures for one vehicle: its identifier and plate, task name, schedule and work
 * time, mileage, collect and site counts with their totals, a completion rate and an online flag.
 * QueryCoreChildBean holds one of these as its vehDetail. Each accessor reads or writes one field
 * with no checks.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class QueryCoreCarDetailBean implements Serializable {

    /**
     * Every count, rate, mileage and time is a String, so arithmetic or numeric comparison needs
     * parsing first. The caller must handle null or non-numeric values; for instance, compared as
     * strings, "12" sorts before "9".
     */
    private String collectCount;
    private String completionRate;
    private String driveMileage;
    private String license;
    /**
     * The only primitive field: it reads false until set, so an unset status looks the same as
     * offline.
     */
    private boolean online;
    private String realCollectCount;
    private String scheduleTime;
    private String taskName;
    private String totalCollectCount;
    private String totalRealCollectCount;
    private String totalRealSiteCount;
    private String totalSiteCount;
    private String vehId;
    private String workTime;

    public String getCollectCount() {
        return collectCount;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getDriveMileage() {
        return driveMileage;
    }

    public String getLicense() {
        return license;
    }

    public String getRealCollectCount() {
        return realCollectCount;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTotalCollectCount() {
        return totalCollectCount;
    }

    public String getTotalRealCollectCount() {
        return totalRealCollectCount;
    }

    public String getTotalRealSiteCount() {
        return totalRealSiteCount;
    }

    public String getTotalSiteCount() {
        return totalSiteCount;
    }

    public String getVehId() {
        return vehId;
    }

    public String getWorkTime() {
        return workTime;
    }

    /**
     * The boolean getter uses the is prefix, so under JavaBeans naming the property is online.
     */
    public boolean isOnline() {
        return online;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * The rate is stored as given; nothing here checks that it is numeric or within any range.
     */
    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public void setDriveMileage(String driveMileage) {
        this.driveMileage = driveMileage;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRealCollectCount(String realCollectCount) {
        this.realCollectCount = realCollectCount;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTotalCollectCount(String totalCollectCount) {
        this.totalCollectCount = totalCollectCount;
    }

    public void setTotalRealCollectCount(String totalRealCollectCount) {
        this.totalRealCollectCount = totalRealCollectCount;
    }

    public void setTotalRealSiteCount(String totalRealSiteCount) {
        this.totalRealSiteCount = totalRealSiteCount;
    }

    public void setTotalSiteCount(String totalSiteCount) {
        this.totalSiteCount = totalSiteCount;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
