/*
 * Holds a summary of fuel-use fees: today, yesterday, this month and last month as strings, a
 * remaining fee with its rate, an exceed flag and a colour string. Its layout parallels
 * GetMaintainTotalInfoBean. Values pass through unchanged, and toString dumps them for debugging.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetOilUseBean implements Serializable {

    /**
     * todayOilUseFee : 123
     * yesterdayOilUseFee : 52310.41
     * thisMonthOilUseFee : 465.12
     * lastMonthOilUseFee : 96024.37
     * exceedFlag : N
     * remainingFee : 300000
     * remainingFeeRate : 50
     * color : #000000
     */

    private String todayOilUseFee;
    private String yesterdayOilUseFee;
    private String thisMonthOilUseFee;
    private String lastMonthOilUseFee;
    /**
     * The samples use "N" here and "Y" in GetMaintainTotalInfoBean. It is stored as plain text, so
     * checks must compare the exact string, and a null value matches neither.
     */
    private String exceedFlag;
    private String remainingFee;
    /**
     * A primitive double, so it reads 0.0 until set. An unset rate looks the same as a fully spent
     * budget.
     */
    private double remainingFeeRate;
    /**
     * A hex colour string such as "#000000". Nothing here parses it, so an invalid value surfaces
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

    public String getLastMonthOilUseFee() {
        return lastMonthOilUseFee;
    }

    public void setLastMonthOilUseFee(String lastMonthOilUseFee) {
        this.lastMonthOilUseFee = lastMonthOilUseFee;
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

    public String getThisMonthOilUseFee() {
        return thisMonthOilUseFee;
    }

    public void setThisMonthOilUseFee(String thisMonthOilUseFee) {
        this.thisMonthOilUseFee = thisMonthOilUseFee;
    }

    public String getTodayOilUseFee() {
        return todayOilUseFee;
    }

    public void setTodayOilUseFee(String todayOilUseFee) {
        this.todayOilUseFee = todayOilUseFee;
    }

    public String getYesterdayOilUseFee() {
        return yesterdayOilUseFee;
    }

    public void setYesterdayOilUseFee(String yesterdayOilUseFee) {
        this.yesterdayOilUseFee = yesterdayOilUseFee;
    }

    /**
     * The rate prints unquoted as a double (50 becomes 50.0). Every other field prints in single
     * quotes, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "GetOilUseBean{" +
                "todayOilUseFee='" + todayOilUseFee + '\'' +
                ", yesterdayOilUseFee='" + yesterdayOilUseFee + '\'' +
                ", thisMonthOilUseFee='" + thisMonthOilUseFee + '\'' +
                ", lastMonthOilUseFee='" + lastMonthOilUseFee + '\'' +
                ", exceedFlag='" + exceedFlag + '\'' +
                ", remainingFee='" + remainingFee + '\'' +
                ", remainingFeeRate=" + remainingFeeRate +
                ", color='" + color + '\'' +
                '}';
    }
}
