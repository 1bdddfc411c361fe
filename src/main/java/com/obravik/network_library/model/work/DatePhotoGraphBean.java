/*
 * Pairs one calendar date string with a register flag string, both stored without parsing and null
 * until set.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class DatePhotoGraphBean implements Serializable {

    private String calendartime;
    /**
     * registerFlag is text, so checks against it compare strings, not booleans.
     */
    private String registerFlag;

    public String getCalendartime() {
        return calendartime;
    }

    public String getRegisterFlag() {
        return registerFlag;
    }

    public void setCalendartime(String calendartime) {
        this.calendartime = calendartime;
    }

    public void setRegisterFlag(String registerFlag) {
        this.registerFlag = registerFlag;
    }
}
