/*
 * Holds two event counts as Strings, each null until set; a caller needing arithmetic must parse
 * them, e.g. Integer.parseInt("12") gives 12.
 */
package com.obravik.network_library.model;

/**
 * 进行中 已结束事件总条数
 */
public class LcEventListCountBean {

    private String endHtEvent;
    private String inHtEvent;

    public String getEndHtEvent() {
        return endHtEvent;
    }

    public String getInHtEvent() {
        return inHtEvent;
    }

    public void setEndHtEvent(String endHtEvent) {
        this.endHtEvent = endHtEvent;
    }

    public void setInHtEvent(String inHtEvent) {
        this.inHtEvent = inHtEvent;
    }
}
