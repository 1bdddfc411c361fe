/*
 * Carries one handling record as six strings, all null until set. The class stores and returns
 * them without parsing or validation.
 */
package com.obravik.network_library.model.maintain;

import java.io.Serializable;

public class HistoryBean implements Serializable {

    /**
     * comment :
     * handleName :
     * handleTime : 2022-02-23 11:50:11
     * handleUserName :
     * processTaskName : 已完成
     * timeConsuming : 2天18小时5分钟
     */

    private String comment;
    private String handleName;
    /**
     * handleTime is plain text. The class comment sample uses a date-time layout, but nothing here
     * enforces it, so a caller that needs a date must parse it.
     */
    private String handleTime;
    private String handleUserName;
    private String processTaskName;
    /**
     * timeConsuming is stored as already formatted text, as in the sample, so it cannot be
     * compared or added numerically without parsing it back.
     */
    private String timeConsuming;

    public String getComment() {
        return comment;
    }

    public String getHandleName() {
        return handleName;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getProcessTaskName() {
        return processTaskName;
    }

    public String getTimeConsuming() {
        return timeConsuming;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setProcessTaskName(String processTaskName) {
        this.processTaskName = processTaskName;
    }

    public void setTimeConsuming(String timeConsuming) {
        this.timeConsuming = timeConsuming;
    }
}
