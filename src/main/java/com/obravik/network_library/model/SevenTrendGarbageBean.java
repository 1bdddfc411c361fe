/*
 * Holds one point of a trend: a date or date range as text, a tonnage value for it and an average
 * of that value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SevenTrendGarbageBean implements Serializable {

    /**
     * workDate and the range are independent strings starting at "". Nothing checks that workDate
     * lies between startDate and endDate.
     */
    private String workDate = "";//日期
    private String startDate = "";//开始日期
    private String endDate = "";//结束（截止）日期
    /**
     * avgTurnTraffic is stored separately rather than computed from turnTraffic, so updating one
     * leaves the other unchanged. Both read 0.0 until set.
     */
    private double turnTraffic;//垃圾吨数
    private double avgTurnTraffic;//平均垃圾吨数

    public double getAvgTurnTraffic() {
        return avgTurnTraffic;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public double getTurnTraffic() {
        return turnTraffic;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setAvgTurnTraffic(double avgTurnTraffic) {
        this.avgTurnTraffic = avgTurnTraffic;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTurnTraffic(double turnTraffic) {
        this.turnTraffic = turnTraffic;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
