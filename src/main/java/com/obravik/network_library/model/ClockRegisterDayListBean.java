/*
 * Holds one group's daily attendance record as Serializable properties: identifiers, counts by
 * status, a sign status with its display name, submitter details, and two lists of image URLs.
 * Every field is a reference with no initializer, so each getter returns null until the matching
 * setter has run.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * "absenceTotal" : 4,
 * "checkImgUrlList" : [],
 * "createTime" : 1530687003693,
 * "groupId" : "4",
 * "id" : "11",
 * "leaveTotal" : 3,
 * "onDutyTotal" : 2,
 * "orgName" : "WO修理组",
 * "remark" : "",
 * "restTotal" : 6,
 * "signImgUrlList" : [],
 * "signStatus" : "1",
 * "signStatusName" : "已报到",
 * "staffTotal" : 1,
 * "submitterId" : "2",
 * "submitterName" : ""
 */

public class ClockRegisterDayListBean implements Serializable {

    /**
     * absenceTotal : 4
     * checkImgUrlList : []
     * createTime : 1530687003693
     * groupId : 4
     * id : 11
     * leaveTotal : 3
     * onDutyTotal : 2
     * orgName : WO修理组
     * remark :
     * restTotal : 6
     * signImgUrlList : []
     * signStatus : 1
     * signStatusName : 已报到
     * staffTotal : 1
     * submitterId : 2
     * submitterName :
     */

    private String absenceTotal;
    /**
     * createTime is held as text; the sample value has 13 digits, and any 13-digit number exceeds
     * the int maximum of 2147483647, so Integer.parseInt throws on it and Long.parseLong is needed
     * to read it as a number.
     */
    private String createTime;
    private String groupId;
    private String id;
    /**
     * The counts absenceTotal, leaveTotal, onDutyTotal, restTotal and staffTotal are separate
     * strings; nothing here derives one from another or checks that they add up.
     */
    private String leaveTotal;
    private String onDutyTotal;
    private String orgName;
    private String remark;
    private String restTotal;
    /**
     * signStatus holds a code and signStatusName holds its display text; each has its own setter,
     * so changing one does not update the other.
     */
    private String signStatus;
    private String signStatusName;
    private String staffTotal;
    private String submitterId;
    private String submitterName;
    /**
     * Both URL lists are null until set, even where the sample shows empty arrays; the getters
     * return the stored list itself, so callers must check for null, and any change they make is
     * shared with this bean.
     */
    private List<String> checkImgUrlList;
    private List<String> signImgUrlList;

    public String getAbsenceTotal() {
        return absenceTotal;
    }

    public List<String> getCheckImgUrlList() {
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

    public List<String> getSignImgUrlList() {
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

    /**
     * Keeps the caller's reference without copying, so later edits to the passed list appear
     * through getCheckImgUrlList.
     */
    public void setCheckImgUrlList(List<String> checkImgUrlList) {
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

    public void setSignImgUrlList(List<String> signImgUrlList) {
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
