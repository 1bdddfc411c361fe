/*
 * Pairs an event state code with its display name as two plain strings, with no check that they
 * match; lists of it are carried in GetCityEventSelectBean.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

public class EventStateInfoBean implements Serializable {
    private String eventState;
    private String eventStateName;

    public String getEventState() {
        return eventState;
    }

    public String getEventStateName() {
        return eventStateName;
    }

    public void setEventState(String eventState) {
        this.eventState = eventState;
    }

    public void setEventStateName(String eventStateName) {
        this.eventStateName = eventStateName;
    }
}
