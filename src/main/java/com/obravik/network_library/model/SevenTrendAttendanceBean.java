/*
 * Holds one point of an attendance trend: a date or date range as text, the rate for it and an
 * average rate.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SevenTrendAttendanceBean implements Serializable {

    private String workDate = "";//日期
    private String startDate = "";//开始日期
    private String endDate = "";//结束（截止）日期
    /**
     * Both rates are doubles with no range enforced, so a value can be a fraction such as 0.95 or
     * a percentage such as 95, depending on what the setter received.
     */
    private double attendRate;//出勤率
    private double avgAttendRate;//平均出勤率

    public double getAttendRate() {
        return attendRate;
    }

    public double getAvgAttendRate() {
        return avgAttendRate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setAttendRate(double attendRate) {
        this.attendRate = attendRate;
    }

    public void setAvgAttendRate(double avgAttendRate) {
        this.avgAttendRate = avgAttendRate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
