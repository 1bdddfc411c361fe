/*
 * One person's registration statistics row: organisation, work number, real name, rank code and
 * label, and counts for duty, absence, leave, rest, overtime, registration and no registration.
 * All values are plain String fields with no default and no derived logic, so each getter returns
 * exactly what was last set, or null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * @description 统计查询bean根项
 */

public class RegisterStatisticListBean implements Serializable {
    /**
     * orgId identifies the organisation and orgName is its label; either may be null.
     */
    private String orgId;//组织id
    private String orgName;//组织名称
    private String workNo;//工号
    private String realName;//真实名称
    /**
     * The rank code and rank name are set independently; nothing here checks that the name matches
     * the code.
     */
    private String userRank;//用户等级
    private String userRankName;//用户等级名称
    /**
     * Counts are text, so parse them before adding or comparing numerically, since string
     * comparison would put "10" before "9".
     */
    private String onDutyCount;//上班
    private String absentCount;//旷工
    private String leaveCount;//请假
    private String restCount;//休息
    private String overtimeCount;//加班
    /**
     * registerCount and noRegisterCount are kept apart from the per-status counts above, and no
     * sum across them is checked here.
     */
    private String registerCount;//登记情况
    private String noRegisterCount;//未登记类型

    public String getAbsentCount() {
        return absentCount;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public String getNoRegisterCount() {
        return noRegisterCount;
    }

    public String getOnDutyCount() {
        return onDutyCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOvertimeCount() {
        return overtimeCount;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegisterCount() {
        return registerCount;
    }

    public String getRestCount() {
        return restCount;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setAbsentCount(String absentCount) {
        this.absentCount = absentCount;
    }

    public void setLeaveCount(String leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setNoRegisterCount(String noRegisterCount) {
        this.noRegisterCount = noRegisterCount;
    }

    public void setOnDutyCount(String onDutyCount) {
        this.onDutyCount = onDutyCount;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOvertimeCount(String overtimeCount) {
        this.overtimeCount = overtimeCount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterCount(String registerCount) {
        this.registerCount = registerCount;
    }

    public void setRestCount(String restCount) {
        this.restCount = restCount;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
