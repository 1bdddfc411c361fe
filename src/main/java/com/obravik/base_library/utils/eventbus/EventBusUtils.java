/*
 * Static shortcuts over the default EventBus instance. Int codes are wrapped in AnyEventType and
 * string codes in AnyEventTypes, so subscriber methods must take those types. An object must
 * register before it receives events. unregister checks registration first, so calling it twice
 * does nothing.
 */
package com.obravik.base_library.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 事件通知工具包
 */

public class EventBusUtils {
    public static void post(int eventCode){
        EventBus.getDefault().post(new AnyEventType(eventCode));
    }

    /**
     * Posts the object itself, unwrapped; the bus keeps the latest sticky event of each class for
     * later subscribers.
     */
    public static <T> void postSticky(T event) {
        EventBus.getDefault().postSticky(event);
    }


    public static void post(int eventCode, Object anyData){
        EventBus.getDefault().post(new AnyEventType(eventCode,anyData));
    }

    public static void post(String eventCodes, Object anyData){
        EventBus.getDefault().post(new AnyEventTypes(eventCodes,anyData));
    }

    public static void post(String eventCodes){
        EventBus.getDefault().post(new AnyEventTypes(eventCodes,null));
    }

    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object) {
        if(isRegister(object)){
            EventBus.getDefault().unregister(object);
        }
    }

    public static boolean isRegister(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

}
