/*
 * One selectable second-level registration status: a code, a description, warning text, a tag flag
 * and a balance string. All fields have defaults, so a fresh instance has no nulls.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * @description 二级状态填写列表
 */

public class RegisterStatusSecondBean implements Serializable {
    //状态码
    private String sdCode = "";
    //状态描述
    private String sdDesc = "";
    //详情提醒描述
    private String typeWarning = "";
    //是否显示标签
    private Boolean showTag = false;
    /**
     * Defaults to "" and is stored as text with no numeric check.
     */
    private String balance = "";


    public String getBalance() {
        return balance;
    }

    public String getSdCode() {
        return sdCode;
    }

    public String getSdDesc() {
        return sdDesc;
    }

    /**
     * Returns a boxed Boolean. The setter accepts null, so unboxing the result into a boolean
     * would then throw a NullPointerException.
     */
    public Boolean getShowTag() {
        return showTag;
    }

    public String getTypeWarning() {
        return typeWarning;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setSdCode(String sdCode) {
        this.sdCode = sdCode;
    }

    public void setSdDesc(String sdDesc) {
        this.sdDesc = sdDesc;
    }

    public void setShowTag(Boolean showTag) {
        this.showTag = showTag;
    }

    public void setTypeWarning(String typeWarning) {
        this.typeWarning = typeWarning;
    }
}
