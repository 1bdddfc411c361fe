/*
 * Holds a month's daily report tallies as primitive ints, each 0 on a new instance.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class GetDailyMonthCountBean implements Serializable {
    /**
     * 已提交（提交天数）
     */
    private int submitCount;
    /**
     * 未提交（缺失天数）
     */
    private int lackCount;
    /**
     * 未提交天数(非工作日,正常休息)
     */
    private int notSubmitCount;
    /**
     * 填报天数 提交天数+缺失天数+休息天数=本月天数
     */
    private int fillCount;

    /**
     * Returned as stored, never computed from the other three. The relation in the field note
     * holds only if the values set agree, e.g. 20 submitted, 2 missing and 8 rest days for a
     * 30-day month.
     */
    public int getFillCount() {
        return fillCount;
    }

    public int getLackCount() {
        return lackCount;
    }

    public int getNotSubmitCount() {
        return notSubmitCount;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public void setLackCount(int lackCount) {
        this.lackCount = lackCount;
    }

    public void setNotSubmitCount(int notSubmitCount) {
        this.notSubmitCount = notSubmitCount;
    }

    public void setSubmitCount(int submitCount) {
        this.submitCount = submitCount;
    }
}
