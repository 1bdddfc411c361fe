/*
 * Carries four values for one alarm: a read flag, the alarm id, an int handling status and a
 * handling name. The single constructor sets all four together, and the setters can change any of
 * them afterwards.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class EventRefreshBean implements Serializable {

    private boolean isRead;//事项是否已读
    private String alarmId;
    private int customHandleStatus;//处理状态
    private String customHandleName;//处理名称

    /**
     * This is the only constructor, so an instance cannot be made without all four values. The int
     * status must always be supplied, while the two Strings may be passed as null.
     */
    public EventRefreshBean(boolean isRead, String alarmId, int customHandleStatus, String customHandleName) {
        this.isRead = isRead;
        this.alarmId = alarmId;
        this.customHandleStatus = customHandleStatus;
        this.customHandleName = customHandleName;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getCustomHandleName() {
        return customHandleName;
    }

    public int getCustomHandleStatus() {
        return customHandleStatus;
    }

    /**
     * The boolean accessors use the isRead()/setRead() form, so frameworks that map JavaBean
     * properties see the property as "read".
     */
    public boolean isRead() {
        return isRead;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setCustomHandleName(String customHandleName) {
        this.customHandleName = customHandleName;
    }

    public void setCustomHandleStatus(int customHandleStatus) {
        this.customHandleStatus = customHandleStatus;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
