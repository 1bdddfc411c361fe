/*
 * Holds a handful of overtime summary figures (hours, spend and three counts) as Strings in a
 * Serializable bean that only stores and returns them. No field is initialized, so every getter
 * returns null until its setter has been called.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OvertimeStatSummaryBean implements Serializable {
    private String hoursSum;// 总小时数
    private String notApprovedOvertimeCount;// 未审批数
    private String overtimeCount;// 加班总次数
    private String spendSum;// 费用总额
    /**
     * Like the other figures, this is not recomputed from anything; a caller that wants it as a
     * number must parse the text itself.
     */
    private String todaySubmitOvertimeCount;// 今日提交

    public String getHoursSum() {
        return hoursSum;
    }

    public String getNotApprovedOvertimeCount() {
        return notApprovedOvertimeCount;
    }

    public String getOvertimeCount() {
        return overtimeCount;
    }

    public String getSpendSum() {
        return spendSum;
    }

    public String getTodaySubmitOvertimeCount() {
        return todaySubmitOvertimeCount;
    }

    /**
     * A setter overwrites its field with whatever it receives, so a null argument makes the
     * matching getter return null again.
     */
    public void setHoursSum(String hoursSum) {
        this.hoursSum = hoursSum;
    }

    public void setNotApprovedOvertimeCount(String notApprovedOvertimeCount) {
        this.notApprovedOvertimeCount = notApprovedOvertimeCount;
    }

    public void setOvertimeCount(String overtimeCount) {
        this.overtimeCount = overtimeCount;
    }

    public void setSpendSum(String spendSum) {
        this.spendSum = spendSum;
    }

    public void setTodaySubmitOvertimeCount(String todaySubmitOvertimeCount) {
        this.todaySubmitOvertimeCount = todaySubmitOvertimeCount;
    }
}
