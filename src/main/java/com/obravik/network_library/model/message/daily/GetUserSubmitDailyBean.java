/*
 * Carries a user's daily report counts and the server date, all as strings passed through
 * unchanged.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class GetUserSubmitDailyBean implements Serializable {

    /**
     * Text like sumCount, and null until set.
     */
    private String monthCount;
    /**
     * 每月日报数
     */
    private String sumCount;
    /**
     * 剩余可补录天数
     */
    private String surplusCount = "";
    /**
     * Starts as the empty string like surplusCount, so both getters return an empty string rather
     * than null before a set. monthCount and sumCount start as null.
     */
    private String systemDate = "";
    public String getMonthCount() {
        return monthCount;
    }

    public String getSumCount() {
        return sumCount;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public String getSystemDate() {
        return systemDate;
    }


    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public void setSumCount(String sumCount) {
        this.sumCount = sumCount;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public void setSystemDate(String systemDate) {
        this.systemDate = systemDate;
    }
}
