/*
 * Holds a summary of maintenance fees: today, yesterday, this month and last month as strings, a
 * remaining fee with its rate, an exceed flag and a colour string. The structure matches
 * GetOilUseBean field for field apart from the fee names. Values are stored as received, and
 * toString dumps them all.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetMaintainTotalInfoBean implements Serializable{

    /**
     * exceedFlag : Y
     * remainingFee : 300000
     * remainingFeeRate : 50
     * todayMaintainFee : 1000
     * yesterdayMaintainFee : 2000
     * thisMonthMaintainFee : 40000
     * lastMonthMaintainFee : 50000
     * color : #000000
     */

    private String exceedFlag;
    /**
     * Kept as text ("300000" in the sample), while its rate next to it is numeric, so the two need
     * different handling.
     */
    private String remainingFee;
    /**
     * A primitive double that defaults to 0.0, which means an unset rate reads as 0 percent
     * remaining.
     */
    private double remainingFeeRate;
    private String todayMaintainFee;
    private String yesterdayMaintainFee;
    private String thisMonthMaintainFee;
    private String lastMonthMaintainFee;
    /**
     * A hex colour string such as "#000000". Nothing here parses it, so a malformed value surfaces
     * only where it is converted.
     */
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getExceedFlag() {
        return exceedFlag;
    }

    public void setExceedFlag(String exceedFlag) {
        this.exceedFlag = exceedFlag;
    }

    public String getLastMonthMaintainFee() {
        return lastMonthMaintainFee;
    }

    public void setLastMonthMaintainFee(String lastMonthMaintainFee) {
        this.lastMonthMaintainFee = lastMonthMaintainFee;
    }

    public String getRemainingFee() {
        return remainingFee;
    }

    public void setRemainingFee(String remainingFee) {
        this.remainingFee = remainingFee;
    }

    public double getRemainingFeeRate() {
        return remainingFeeRate;
    }

    public void setRemainingFeeRate(double remainingFeeRate) {
        this.remainingFeeRate = remainingFeeRate;
    }

    public String getThisMonthMaintainFee() {
        return thisMonthMaintainFee;
    }

    public void setThisMonthMaintainFee(String thisMonthMaintainFee) {
        this.thisMonthMaintainFee = thisMonthMaintainFee;
    }

    public String getTodayMaintainFee() {
        return todayMaintainFee;
    }

    public void setTodayMaintainFee(String todayMaintainFee) {
        this.todayMaintainFee = todayMaintainFee;
    }

    public String getYesterdayMaintainFee() {
        return yesterdayMaintainFee;
    }

    public void setYesterdayMaintainFee(String yesterdayMaintainFee) {
        this.yesterdayMaintainFee = yesterdayMaintainFee;
    }

    /**
     * remainingFeeRate is the only field printed without quotes, and as a double, so a rate of 50
     * prints as remainingFeeRate=50.0. Null strings print as 'null'.
     */
    @Override
    public String toString() {
        return "GetMaintainTotalInfoBean{" +
                "exceedFlag='" + exceedFlag + '\'' +
                ", remainingFee='" + remainingFee + '\'' +
                ", remainingFeeRate=" + remainingFeeRate +
                ", todayMaintainFee='" + todayMaintainFee + '\'' +
                ", yesterdayMaintainFee='" + yesterdayMaintainFee + '\'' +
                ", thisMonthMaintainFee='" + thisMonthMaintainFee + '\'' +
                ", lastMonthMaintainFee='" + lastMonthMaintainFee + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
