/*
 * Stand-in for the GeTui push SDK's command receipt (com.getui:gtsdk is not served by Maven
 * Central).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
