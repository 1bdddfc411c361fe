/*
 * Holds one event summary: its id and name, the handler's name, a duration and a position. Every
 * field is a string that starts null, so the duration and coordinates need parsing before any
 * arithmetic, and nothing here checks that they are present or numeric.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class EventKlmyBean implements Serializable {
    private String duration;
    private String eventId;
    private String eventName;
    private String handleUserName;
    /**
     * Coordinates are strings, unlike the doubles used for event positions in
     * GetSnowWorkEventBean.
     */
    private String positionLat;
    private String positionLon;

    public String getDuration() {
        return duration;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
    }
}
