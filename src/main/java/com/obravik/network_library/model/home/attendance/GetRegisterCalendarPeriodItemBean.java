/*
 * Holds one calendar day entry: its time as text and a register flag, which is also text rather
 * than a boolean.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class GetRegisterCalendarPeriodItemBean implements Serializable {
    private String calendarTime;
    /**
     * A String, so a caller testing it must compare text; unset, it is null.
     */
    private String registerFlag;

    public String getCalendarTime() {
        return calendarTime;
    }

    public String getRegisterFlag() {
        return registerFlag;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setRegisterFlag(String registerFlag) {
        this.registerFlag = registerFlag;
    }
}
