/*
 * Holds a custom handling name, a custom handling status and a read flag, which default to null, 0
 * and false, each accessed directly. AlarmDetail declares the same three fields without extending
 * this class, so nothing is shared between them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AlarmListBaseBean implements Serializable {
    private String customHandleName;
    private int customHandleStatus;
    private boolean isRead;

    public String getCustomHandleName() {
        return customHandleName;
    }

    public int getCustomHandleStatus() {
        return customHandleStatus;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setCustomHandleName(String customHandleName) {
        this.customHandleName = customHandleName;
    }

    public void setCustomHandleStatus(int customHandleStatus) {
        this.customHandleStatus = customHandleStatus;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
