package com.vivo.healthservice.kit;

import com.vivo.healthservice.kit.bean.event.EventResult;

/**
 * Handles an event the health service sends to this app; the result returned is the app's answer,
 * null when the app does not handle it.
 */
public interface EventCallback {
    EventResult onEvent(EventResult event);
}
