/*
 * Holds one count for an event status: the count, a status code and the status name, all Strings.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

public class CityEventCountBean implements Serializable {
    /**
     * countNum is text, so summing counts needs a parse step that handles null and bad input.
     */
    private String countNum, eventStatus, eventStatusName;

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
