/*
 * Describes one maintenance project entry: its type, an image URL, a price, work hours and an
 * hourly price, all held as strings, plus a selection flag. It is serializable and has only
 * getters and setters, with no computation among the price fields.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class UnityMaintProjectBean implements Serializable {

    /**
     * The explicit false here matches the Java default. The flag is read through isCheck.
     */
    private boolean check = false;
    /**
     * haveChild is a String rather than a boolean, so it must be tested by comparing text, and it
     * is null when the source never sets it.
     */
    private String haveChild;
    private String id;
    private String maintainType;
    private String picUrl;
    private String platformType;
    /**
     * price, workHour and workHourPrice are separate text fields. Nothing here computes price from
     * workHour and workHourPrice, so a change to one needs the others updated by the caller.
     */
    private String price;
    private String typeName;
    private String workHour;
    private String workHourPrice;

    public String getHaveChild() {
        return haveChild;
    }

    public String getId() {
        return id;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getPrice() {
        return price;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWorkHour() {
        return workHour;
    }

    public String getWorkHourPrice() {
        return workHourPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setHaveChild(String haveChild) {
        this.haveChild = haveChild;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }

    public void setWorkHourPrice(String workHourPrice) {
        this.workHourPrice = workHourPrice;
    }
}
