/*
 * Carries four workflow list counts as Strings in a Serializable bean, with plain accessors and a
 * toString that prints them all. No field is initialized, so each count is null until set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ProcessCenterListCountBean implements Serializable {
    private String allCount;// 全部待办
    /**
     * Counts are text, so a caller needing arithmetic must parse them and handle null or
     * non-numeric values.
     */
    private String alreadDealCount;// 已办
    private String startedCount;// 我发起的
    private String waitingDealCount;// 待办

    public String getAllCount() {
        return allCount;
    }

    public String getAlreadDealCount() {
        return alreadDealCount;
    }

    public String getStartedCount() {
        return startedCount;
    }

    public String getWaitingDealCount() {
        return waitingDealCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public void setAlreadDealCount(String alreadDealCount) {
        this.alreadDealCount = alreadDealCount;
    }

    public void setStartedCount(String startedCount) {
        this.startedCount = startedCount;
    }

    public void setWaitingDealCount(String waitingDealCount) {
        this.waitingDealCount = waitingDealCount;
    }

    /**
     * Builds a debug string naming all four counts, each value wrapped in single quotes; a null
     * count appears as the text null inside the quotes.
     */
    @Override
    public String toString() {
        // For example, with allCount set to "5" and the rest unset, the result is
        // ProcessCenterListCountBean{allCount='5', alreadDealCount='null', startedCount='null',
        // waitingDealCount='null'}.
        return "ProcessCenterListCountBean{" +
                "allCount='" + allCount + '\'' +
                ", alreadDealCount='" + alreadDealCount + '\'' +
                ", startedCount='" + startedCount + '\'' +
                ", waitingDealCount='" + waitingDealCount + '\'' +
                '}';
    }
}
