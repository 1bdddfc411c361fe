/*
 * Holds one alarm entry inside a batch, with timing, identifiers, source type and display text.
 * Only fields and their accessors exist, with no toString, equals or hashCode, so two entries with
 * equal fields are still different objects in sets and maps.
 */
package com.obravik.network_library.model.home.alert;

import java.io.Serializable;

/**
 * 批量处理
 */

public class BatchHandleAlarmListBean implements Serializable {
    /**
     * A primitive long, so an entry whose value was never set reads as 0 rather than null; nothing
     * here keeps it consistent with alarmDate.
     */
    private long alarmBeginTime;
    private String alarmDate;
    /**
     * alarmId and id are separate fields; nothing here links or checks them against each other.
     */
    private String alarmId;
    private String fullAlarmName;
    private String id;
    private String sourceType;
    private String strategyName;
    private String title;

    public long getAlarmBeginTime() {
        return alarmBeginTime;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getFullAlarmName() {
        return fullAlarmName;
    }

    public String getId() {
        return id;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getTitle() {
        return title;
    }

    public void setAlarmBeginTime(long alarmBeginTime) {
        this.alarmBeginTime = alarmBeginTime;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setFullAlarmName(String fullAlarmName) {
        this.fullAlarmName = fullAlarmName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
