/*
 * Bundles a handful of string values in a serializable holder: a code, a count, a description, a
 * number, a status, a history-not-read value and an HTML address. It also carries one boolean
 * flag.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SingleStringBean implements Serializable {
    /**
     * No field is initialised, so every String getter returns null and isCheckFlag() returns false
     * until the matching setter runs.
     */
    private boolean checkFlag;
    private String code;
    /**
     * count, num and historyNotRead are strings, so any arithmetic on them needs a parse that also
     * handles null.
     */
    private String count;
    private String desc;
    private String historyNotRead;
    private String htmlUrl;
    private String num;
    private String status;

    public String getCode() {
        return this.code;
    }

    public String getCount() {
        return this.count;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getHistoryNotRead() {
        return this.historyNotRead;
    }

    public String getHtmlUrl() {
        return this.htmlUrl;
    }

    public String getNum() {
        return this.num;
    }

    public String getStatus() {
        return this.status;
    }

    public boolean isCheckFlag() {
        return this.checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHistoryNotRead(String historyNotRead) {
        this.historyNotRead = historyNotRead;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
