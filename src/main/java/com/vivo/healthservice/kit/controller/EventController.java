package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.EventCallback;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;

/**
 * Lets the app answer the events the health service sends it.
 */
public final class EventController extends BaseController {

    public EventController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    /**
     * Connects first, since events arrive through the messenger attached when connecting.
     */
    public void registerEventCallback(EventCallback eventCallback) {
        if (mHealthKitIPC.init()) {
            mHealthKitIPC.registerEventCallback(eventCallback);
        }
    }

    public void unRegisterEventCallback() {
        mHealthKitIPC.unRegisterCallback();
    }
}
