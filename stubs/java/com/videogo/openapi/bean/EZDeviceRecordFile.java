/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): a recording kept on the device, played from its start time.
 */
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile {
    private Calendar startTime;

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }
}
