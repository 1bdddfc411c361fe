/*
 * Pairs an event type code with its display name as two plain strings; lists of it travel in
 * GetCityEventSelectBean next to the other three option lists.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

public class EventTypeInfoBean implements Serializable {
    private String eventType;
    private String eventTypeName;

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }
}
