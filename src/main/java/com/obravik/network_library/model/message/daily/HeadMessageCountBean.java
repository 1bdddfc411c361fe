/*
 * Holds four counts: today's and historical unread messages, plus totals not yet submitted and
 * under approval. Each is a string, null until set, so showing or adding them needs a null check
 * and a parse, e.g. "2" and "5" give 7 only after Integer.parseInt.
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class HeadMessageCountBean implements Serializable {
    /**
     * 首页消息数（当天未阅读）
     */
    private String dayNotRead;
    /**
     * 归档消息数（历史未阅读）
     */
    private String historyNotRead;
    /**
     * 未提交总数
     */
    private String notSubmitCount;
    /**
     * 审批中总数
     */
    private String onSubmitCount;

    public String getDayNotRead() {
        return dayNotRead;
    }

    public String getHistoryNotRead() {
        return historyNotRead;
    }

    public String getNotSubmitCount() {
        return notSubmitCount;
    }

    public String getOnSubmitCount() {
        return onSubmitCount;
    }

    public void setDayNotRead(String dayNotRead) {
        this.dayNotRead = dayNotRead;
    }

    public void setHistoryNotRead(String historyNotRead) {
        this.historyNotRead = historyNotRead;
    }

    public void setNotSubmitCount(String notSubmitCount) {
        this.notSubmitCount = notSubmitCount;
    }

    public void setOnSubmitCount(String onSubmitCount) {
        this.onSubmitCount = onSubmitCount;
    }
}
