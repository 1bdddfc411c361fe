/*
 * Holds an event count for one event status, together with the status code and its display name,
 * all as Strings that start null.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class QualityEventCountBean implements Serializable {

    /**
     * countNum : 0
     * eventStatus : string
     * eventStatusName : string
     */

    private String countNum;
    private String eventStatus;
    private String eventStatusName;

    /**
     * The count is returned as text, so callers must parse it before doing arithmetic. Sorting by
     * this value compares characters, so "10" orders before "9".
     */
    public String getCountNum() {
        return countNum;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public String getEventStatusName() {
        return eventStatusName;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setEventStatusName(String eventStatusName) {
        this.eventStatusName = eventStatusName;
    }
}
