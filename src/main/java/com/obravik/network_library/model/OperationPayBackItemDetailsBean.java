/*
 * Holds one display item: a title/value pair, submission time and person, a payback amount and
 * time, and a status kept both as an int code and as a title. It can be built empty and filled
 * through setters, or filled at once through the eight-argument constructor and changed
 * afterwards.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OperationPayBackItemDetailsBean implements Serializable {
    /**
     * title : 最后更新信息
     * submitTime : 2021-08-06 12:34:56
     * payBackMoney : 10000
     * payBackTime : 2021-08-06 12:34:56
     * statusTitle : 待回款审核
     * status : 1
     */
    private String title;
    private String value;
    private String submitTime;
    private String submitPerson;
    private String payBackMoney;
    private String payBackTime;
    private String statusTitle;
    /**
     * Being an int, status cannot be null and reads 0 when unset, unlike the String fields beside
     * it.
     */
    private int status;

    /**
     * Leaves every String field null and status at 0.
     */
    public OperationPayBackItemDetailsBean() {
    }

    /**
     * Arguments are stored in the order given. The first seven are all Strings, so swapping two of
     * them still compiles and silently puts values in the wrong fields. status and statusTitle are
     * separate arguments, and nothing checks one against the other.
     */
    public OperationPayBackItemDetailsBean(String title, String value, String submitTime, String submitPerson, String payBackMoney, String payBackTime, String statusTitle, int status) {
        this.title = title;
        this.value = value;
        this.submitTime = submitTime;
        this.submitPerson = submitPerson;
        this.payBackMoney = payBackMoney;
        this.payBackTime = payBackTime;
        this.statusTitle = statusTitle;
        this.status = status;
    }

    public String getPayBackMoney() {
        return payBackMoney;
    }

    public void setPayBackMoney(String payBackMoney) {
        this.payBackMoney = payBackMoney;
    }

    public String getPayBackTime() {
        return payBackTime;
    }

    public void setPayBackTime(String payBackTime) {
        this.payBackTime = payBackTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getSubmitPerson() {
        return submitPerson;
    }

    public void setSubmitPerson(String submitPerson) {
        this.submitPerson = submitPerson;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
