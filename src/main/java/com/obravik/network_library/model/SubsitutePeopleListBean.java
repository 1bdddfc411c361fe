/*
 * Holds one entry as a serializable object, with every field a string. It pairs a post employee's
 * id and name with a placed-post employee's id and name for a post date. It also carries status,
 * half-day and change flags and two hour figures.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SubsitutePeopleListBean implements Serializable {
    /**
     * The hour figures are strings rather than numbers, so sorting or comparing them needs a
     * parse. Both are null until set.
     */
    private String avgOvertimeHours;
    /**
     * The only field with an initial value: changeFlag starts as an empty string. halfDayFlag,
     * status and every other string start null, so those need null checks.
     */
    private String changeFlag = "";
    private String halfDayFlag;
    /**
     * The two id/name pairs are independent fields, and nothing here keeps an id in step with its
     * name. Setting one without the other leaves them mismatched.
     */
    private String placedPostEmployeeId;
    private String placedPostEmployeeName;
    private String postDate;
    private String postEmployeeId;
    private String postEmployeeName;
    private String status;
    private String surplusHours;

    public String getAvgOvertimeHours() {
        return this.avgOvertimeHours;
    }

    public String getChangeFlag() {
        return this.changeFlag;
    }

    public String getHalfDayFlag() {
        return this.halfDayFlag;
    }

    public String getPlacedPostEmployeeId() {
        return this.placedPostEmployeeId;
    }

    public String getPlacedPostEmployeeName() {
        return this.placedPostEmployeeName;
    }

    public String getPostDate() {
        return this.postDate;
    }

    public String getPostEmployeeId() {
        return this.postEmployeeId;
    }

    public String getPostEmployeeName() {
        return this.postEmployeeName;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSurplusHours() {
        return this.surplusHours;
    }

    public void setAvgOvertimeHours(String avgOvertimeHours) {
        this.avgOvertimeHours = avgOvertimeHours;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public void setHalfDayFlag(String halfDayFlag) {
        this.halfDayFlag = halfDayFlag;
    }

    public void setPlacedPostEmployeeId(String placedPostEmployeeId) {
        this.placedPostEmployeeId = placedPostEmployeeId;
    }

    public void setPlacedPostEmployeeName(String placedPostEmployeeName) {
        this.placedPostEmployeeName = placedPostEmployeeName;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPostEmployeeId(String postEmployeeId) {
        this.postEmployeeId = postEmployeeId;
    }

    public void setPostEmployeeName(String postEmployeeName) {
        this.postEmployeeName = postEmployeeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurplusHours(String surplusHours) {
        this.surplusHours = surplusHours;
    }
}
