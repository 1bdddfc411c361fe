/*
 * Wraps an integer event code, an optional payload and an optional list position in one mutable
 * object for posting on the event bus. Subscribers switch on the code and cast the payload. Each
 * constructor sets only the fields it takes, so the rest keep their defaults: code 0, data null,
 * position 0.
 */
package com.obravik.base_library.utils.eventbus;

/**
 * Description: EvenBus消息对象
 */

public class AnyEventType {
    private int eventCode;//区分不同类型的消息
    private Object anyData;//携带的数据

    public AnyEventType(int eventCode, Object anyData) {
        this.eventCode = eventCode;
        this.anyData = anyData;
    }
    /**
     * Stays 0 unless the three-argument constructor or the setter sets it, so 0 cannot tell "no
     * position" apart from the first row.
     */
    private int adapterPosition;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public AnyEventType(int eventCode, Object anyData, int adapterPosition) {
        this.eventCode = eventCode;
        this.anyData = anyData;
        this.adapterPosition = adapterPosition;
    }

    public AnyEventType(Object anyData) {
        this.anyData = anyData;
    }

    public AnyEventType(int eventCode) {
        this.eventCode = eventCode;
    }

    public Object getAnyData() {
        return anyData;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setAnyData(Object anyData) {
        this.anyData = anyData;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
