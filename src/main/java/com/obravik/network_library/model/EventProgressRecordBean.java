/*
 * Holds one progress-log entry for a quality event as strings and a string list, with plain
 * accessors and no derived values. createTime and createTime1 are separate fields, and so are
 * message and messages; nothing fills one from the other. process and processName form a code and
 * display-name pair that callers must set together.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EventProgressRecordBean implements Serializable {

    private String createTime;
    private String createTime1;
    private String createUserCode;
    private String interval;
    private String message;
    /**
     * Null until set, stored by reference, and independent of message.
     */
    private List<String> messages;
    private String process;
    private String processName;
    private String realName;
    private String tQualityEventId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTime1() {
        return createTime1;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getInterval() {
        return interval;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getProcess() {
        return process;
    }

    public String getProcessName() {
        return processName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * The accessor names keep the field's leading lowercase t, so renaming tQualityEventId means
     * renaming gettQualityEventId and settQualityEventId too.
     */
    public String gettQualityEventId() {
        return tQualityEventId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTime1(String createTime1) {
        this.createTime1 = createTime1;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void settQualityEventId(String tQualityEventId) {
        this.tQualityEventId = tQualityEventId;
    }
}
