/*
 * Carries one alarm type's count record as a plain mutable holder. Every field is set and read
 * through its own accessor, with no validation or derived values. Implementing Serializable lets
 * instances be passed whole wherever Java serialization is used.
 */
package com.obravik.network_library.model.notice;

import java.io.Serializable;

public class AlarmCountBean implements Serializable {

    /**
     * The string fields start as the empty string rather than null, so reads before any setter
     * never return null. The lastAlarmTime field has no initializer and stays null until it is
     * set.
     */
    private String alarmCount = "";
    private String alarmTypeId = "";
    private String alarmTypeName = "";
    private Long lastAlarmTime;
    private String remindType = "";
    private String alarmUnread = "";

    public String getAlarmCount() {
        return alarmCount;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getAlarmUnread() {
        return alarmUnread;
    }

    public Long getLastAlarmTime() {
        return lastAlarmTime;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public void setAlarmUnread(String alarmUnread) {
        this.alarmUnread = alarmUnread;
    }

    public void setLastAlarmTime(Long lastAlarmTime) {
        this.lastAlarmTime = lastAlarmTime;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }
}
