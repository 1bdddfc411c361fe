/*
 * Holds one record of a monthly clock-register list as plain string properties, each read and
 * written only through its own getter and setter, with no validation or conversion. Every field
 * starts as null and stays null until its setter runs, so readers must handle null for any value
 * the source omitted. Being Serializable, an instance can be passed whole through Java
 * serialization with all of its fields.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ClockRegisterMonthListBean implements Serializable {
    /**
     * Totals such as this one are kept as String, not as numbers, so any arithmetic or comparison
     * needs the caller to parse them and to handle null or non-numeric text.
     */
    private String absenceTotal;
    /**
     * Despite the List in its name this is a single String; the bean does no splitting, so turning
     * it into separate entries is up to the caller.
     */
    private String checkImgUrlList;
    private String createTime;
    private String groupId;
    private String id;
    private String leaveTotal;
    private String onDutyTotal;
    private String orgName;
    private String remark;
    private String restTotal;
    private String signImgUrlList;
    /**
     * The status code and its display name are stored separately, and setting one never updates
     * the other, so a caller changing the status must set both to keep them consistent.
     */
    private String signStatus;
    private String signStatusName;
    private String staffTotal;
    private String submitterId;
    private String submitterName;

    public String getAbsenceTotal() {
        return absenceTotal;
    }

    public String getCheckImgUrlList() {
        return checkImgUrlList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getLeaveTotal() {
        return leaveTotal;
    }

    public String getOnDutyTotal() {
        return onDutyTotal;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRestTotal() {
        return restTotal;
    }

    public String getSignImgUrlList() {
        return signImgUrlList;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public String getStaffTotal() {
        return staffTotal;
    }

    public String getSubmitterId() {
        return submitterId;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setAbsenceTotal(String absenceTotal) {
        this.absenceTotal = absenceTotal;
    }

    public void setCheckImgUrlList(String checkImgUrlList) {
        this.checkImgUrlList = checkImgUrlList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaveTotal(String leaveTotal) {
        this.leaveTotal = leaveTotal;
    }

    public void setOnDutyTotal(String onDutyTotal) {
        this.onDutyTotal = onDutyTotal;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRestTotal(String restTotal) {
        this.restTotal = restTotal;
    }

    public void setSignImgUrlList(String signImgUrlList) {
        this.signImgUrlList = signImgUrlList;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }

    public void setStaffTotal(String staffTotal) {
        this.staffTotal = staffTotal;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }
}
