/*
 * Holds three strings, an event id, an event name and an event photo reference, each null until
 * deserialization or reflection fills it.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class EventShareBean implements Serializable {
    private String eventId;
    private String eventName;
    private String eventPhoto;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPhoto() {
        return eventPhoto;
    }
}
