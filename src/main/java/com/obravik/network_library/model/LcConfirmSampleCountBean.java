/*
 * Wraps one count kept as a String; it is null until set, and callers must parse it to a number
 * themselves.
 */
package com.obravik.network_library.model;

/**
 * 确认取样数量
 */
public class LcConfirmSampleCountBean {

    private String confirmSampleNum;

    public String getConfirmSampleNum() {
        return confirmSampleNum;
    }

    public void setConfirmSampleNum(String confirmSampleNum) {
        this.confirmSampleNum = confirmSampleNum;
    }
}
