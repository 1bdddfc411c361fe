/*
 * Holds two counts, handled and unhandled, as Strings. They must be parsed before any arithmetic,
 * and an unset count is null rather than 0.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ExceptionCountBean implements Serializable {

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
