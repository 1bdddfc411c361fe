/*
 * Pairs a reminder model code with its display name, both plain strings set and read through
 * accessors. Neither has a default, so each reads as null until set.
 */
package com.obravik.network_library.model.notice;

import java.io.Serializable;

public class AlarmRemindModelBean implements Serializable {

    private String alarmRemindModel;
    private String alarmRemindModelName;

    public String getAlarmRemindModel() {
        return alarmRemindModel;
    }

    public void setAlarmRemindModel(String alarmRemindModel) {
        this.alarmRemindModel = alarmRemindModel;
    }

    public String getAlarmRemindModelName() {
        return alarmRemindModelName;
    }

    public void setAlarmRemindModelName(String alarmRemindModelName) {
        this.alarmRemindModelName = alarmRemindModelName;
    }
}
