/*
 * Describes one calendar cell: a time string, a boolean clock flag and a point flag.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class GetSignCalendarViewItemBean implements Serializable {
    private String calendarTime;
    private boolean clockFlag;
    /**
     * This is a String, not a boolean like clockFlag, so tests on it must compare text and allow
     * for null.
     */
    private String pointFlag;

    public String getCalendarTime() {
        return calendarTime;
    }

    public String getPointFlag() {
        return pointFlag;
    }

    public boolean isClockFlag() {
        return clockFlag;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setClockFlag(boolean clockFlag) {
        this.clockFlag = clockFlag;
    }

    public void setPointFlag(String pointFlag) {
        this.pointFlag = pointFlag;
    }
}
