package com.hikvision.cloud.sdk.core.ptz;

/**
 * Starts or stops a PTZ movement.
 */
public enum PTZAction {
    START, STOP
}
