/*
 * Describes one garbage vehicle's work detail: vehicle id, license and class, an online flag, its
 * task id and name, drive time and mileage, work time, collectCount and realCollectCount, and a
 * list of facilities. Each facility entry is a FacBean holding an alarm time, a collect time, a
 * name and a stay duration. All values are stored and returned unchanged. Counts, durations and
 * mileage are strings, so any total or comparison must parse them first.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;
import java.util.List;

public class GarbageVehDetailBean implements Serializable {
    /**
     * collectCount and realCollectCount are kept side by side with no computed difference, so a
     * caller comparing them must parse both strings.
     */
    private String collectCount;
    private String driveMileage;
    private String driveTime;
    /**
     * The facility list is held by reference and starts null. Callers should check for null before
     * iterating, and changes to the returned list show up in this bean.
     */
    private List<FacBean> facList;
    private String license;
    private boolean online;
    private String realCollectCount;
    private String taskId;
    private String taskName;
    private String vehClassName;
    private String vehId;
    private String workTime;

    public String getCollectCount() {
        return collectCount;
    }

    public String getDriveMileage() {
        return driveMileage;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public List<FacBean> getFacList() {
        return facList;
    }

    public String getLicense() {
        return license;
    }

    public String getRealCollectCount() {
        return realCollectCount;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehId() {
        return vehId;
    }

    public String getWorkTime() {
        return workTime;
    }

    public boolean isOnline() {
        return online;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setDriveMileage(String driveMileage) {
        this.driveMileage = driveMileage;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public void setFacList(List<FacBean> facList) {
        this.facList = facList;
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

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * FacBean is a non-static inner class. Each instance is bound to an enclosing
     * GarbageVehDetailBean and is created through one, and serializing a FacBean also serializes
     * that enclosing bean.
     */
    public class FacBean implements Serializable {
        private String alarmTime;
        private String collectTime;
        private String facilityName;
        /**
         * stayDuration is a string; no unit or format is enforced.
         */
        private String stayDuration;

        public String getAlarmTime() {
            return alarmTime;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getStayDuration() {
            return stayDuration;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public void setFacilityName(String facilityName) {
            this.facilityName = facilityName;
        }

        public void setStayDuration(String stayDuration) {
            this.stayDuration = stayDuration;
        }
    }
}
