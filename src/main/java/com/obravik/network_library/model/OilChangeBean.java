/*
 * Holds one before-and-after oil record as seven String fields, each with a getter and setter.
 * Every field starts as "" and no setter checks or converts its value. diffOil is stored as given
 * and is not computed from beforeOil and afterOil, so a caller that changes either reading must
 * set diffOil as well.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OilChangeBean implements Serializable {

    private String afterOil="";
    private String afterTime="";
    private String beforeOil="";
    private String beforeTime="";
    /**
     * changeType is free text here, and no set of allowed values is enforced.
     */
    private String changeType="";
    private String diffOil="";
    private String position="";

    public String getAfterOil() {
        return afterOil;
    }

    public String getAfterTime() {
        return afterTime;
    }

    public String getBeforeOil() {
        return beforeOil;
    }

    public String getBeforeTime() {
        return beforeTime;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getDiffOil() {
        return diffOil;
    }

    public String getPosition() {
        return position;
    }

    public void setAfterOil(String afterOil) {
        this.afterOil = afterOil;
    }

    public void setAfterTime(String afterTime) {
        this.afterTime = afterTime;
    }

    public void setBeforeOil(String beforeOil) {
        this.beforeOil = beforeOil;
    }

    public void setBeforeTime(String beforeTime) {
        this.beforeTime = beforeTime;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setDiffOil(String diffOil) {
        this.diffOil = diffOil;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
