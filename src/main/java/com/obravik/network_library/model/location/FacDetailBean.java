/*
 * Holds the detail of one facility: its name, address, alarm time, a garbage-overflow value, two
 * flags (online and smart bucket), and the id and status of its task. Strings start null and the
 * flags start false, so a detail with no online data reads as offline.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class FacDetailBean implements Serializable {
    private String address;
    private String alarmTime;
    private String facilityName;
    /**
     * garbageOverflow is a string, not a boolean, so its values are whatever the setter receives.
     */
    private String garbageOverflow;
    private boolean online;
    private boolean smartBucket;
    private String taskId;
    private String taskStatus;

    public String getAddress() {
        return address;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getGarbageOverflow() {
        return garbageOverflow;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * The boolean getters use the is prefix, so bean tools see properties named online and
     * smartBucket.
     */
    public boolean isOnline() {
        return online;
    }

    public boolean isSmartBucket() {
        return smartBucket;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setGarbageOverflow(String garbageOverflow) {
        this.garbageOverflow = garbageOverflow;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSmartBucket(boolean smartBucket) {
        this.smartBucket = smartBucket;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
