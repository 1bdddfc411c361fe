/*
 * Holds one alarm reminder entry as five strings: begin time, id, type id, type name and position,
 * all set and read with no parsing.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class HomeRemindKlmyBean implements Serializable {


    /**
     * alarmBeginTime
     * alarmId
     * alarmTypeId
     * alarmTypeName
     * position
     */

    private String alarmBeginTime;
    /**
     * Every field is a single string; turning alarmBeginTime into a date or position into
     * coordinates or place text is left to the caller.
     */
    private String alarmId;
    private String alarmTypeId;
    private String alarmTypeName;
    private String position;

    public String getAlarmBeginTime() {
        return alarmBeginTime;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmTypeId() {
        return alarmTypeId;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getPosition() {
        return position;
    }

    public void setAlarmBeginTime(String alarmBeginTime) {
        this.alarmBeginTime = alarmBeginTime;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmTypeId(String alarmTypeId) {
        this.alarmTypeId = alarmTypeId;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
