/*
 * Carries two String permission values with plain getters and setters; both start as null, and
 * nothing here parses or checks them.
 */
package com.obravik.network_library.model;

/**
 * 关闭事件权限Bean
 */
public class LcClosePermissionBean {

    private String allEventList;
    private String closeHtEvent;

    public String getAllEventList() {
        return allEventList;
    }

    public String getCloseHtEvent() {
        return closeHtEvent;
    }

    public void setAllEventList(String allEventList) {
        this.allEventList = allEventList;
    }

    public void setCloseHtEvent(String closeHtEvent) {
        this.closeHtEvent = closeHtEvent;
    }
}
