/*
 * Holds a handled count and an unhandled count as text, each null until set and returned exactly
 * as stored; unlike the other beans here, it is not Serializable.
 */
package com.obravik.network_library.model;

public class AlarmHandleCountBean {
    private String handleCount;
    private String unHandleCount;

    public String getHandleCount() {
        return handleCount;
    }

    public String getUnHandleCount() {
        return unHandleCount;
    }

    public void setHandleCount(String handleCount) {
        this.handleCount = handleCount;
    }

    public void setUnHandleCount(String unHandleCount) {
        this.unHandleCount = unHandleCount;
    }
}
