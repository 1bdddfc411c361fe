/*
 * Holds one record as ten String fields, each with a public getter and setter, and does no
 * parsing, checking or conversion, so dates, times and ids keep whatever text was set. The class
 * implements Serializable and declares no constructor, so instances come from the implicit
 * no-argument constructor with every field null until a setter runs.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

/**
 * Every field is a String reference, so serialization stores each one, and a value never set stays
 * null both in memory and after being read back.
 */
public class RegisterPointClockBean implements Serializable {

    private String clockDate;
    private String clockId;
    private String clockNode;
    private String clockTime;
    private String createTime;
    private String createUserCode;
    private String createUserName;
    private String imgUrl;
    private String planId;
    private String userCode;

    /**
     * Getters return the stored reference directly, and no default replaces null.
     */
    public String getClockDate() {
        return clockDate;
    }

    public String getClockId() {
        return clockId;
    }

    public String getClockNode() {
        return clockNode;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlanId() {
        return planId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setClockId(String clockId) {
        this.clockId = clockId;
    }

    public void setClockNode(String clockNode) {
        this.clockNode = clockNode;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
