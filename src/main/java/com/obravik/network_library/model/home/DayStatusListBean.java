/*
 * Pairs a status with a time date, both as strings starting null, with plain getters and setters
 * and no parsing of the date.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class DayStatusListBean implements Serializable {
    private String status;
    private String timeDate;

    public String getStatus() {
        return status;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }
}
