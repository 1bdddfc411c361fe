/*
 * Ties a daily report id to a status string and a date string. All three are null until set and
 * pass through unchanged, and no status codes or date format are defined here.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class MyDailyStatusBean implements Serializable {
    private String dailyId;
    private String status;
    private String date;

    public String getDailyId() {
        return dailyId;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public void setDailyId(String dailyId) {
        this.dailyId = dailyId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
