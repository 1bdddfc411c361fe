package com.vivo.healthservice.kit.utils;

import android.os.Bundle;

import com.vivo.healthservice.kit.bean.event.EventResult;

public final class EventUtils {

    /**
     * Reads an event the service sent: the same keys that the app's answer carries.
     */
    public static EventResult bundleToEvent(Bundle bundle) {
        return new EventResult(bundle.getInt("key_event_code"), bundle.getString("key_event_msg"), bundle.getString("key_event_data"));
    }
}
