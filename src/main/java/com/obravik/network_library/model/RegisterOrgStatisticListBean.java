/*
 * Per-organisation registration statistics as plain data: an organisation id and name plus counts
 * of overtime, rest, absence, leave, registrations, and registered and unregistered staff.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * @description 根据组织统计bean根项
 */

public class RegisterOrgStatisticListBean implements Serializable {
    /**
     * Every field is a String with no default, so getters return null for anything the source did
     * not set, and counts must be parsed before any arithmetic.
     */
    private String orgId;
    private String orgName;
    /**
     * Counts are text, so comparing them as strings gives text order rather than numeric order.
     */
    private String overtimeCount;//加班
    private String restCount;//休息
    private String absentCount;//旷工
    /**
     * registerCount and noRegisterCount count registrations, while registerEmpCount and
     * noRegisterEmpCount count people. The four are stored separately and no getter derives one
     * from another, so no total is computed here.
     */
    private String registerCount;//登记数
    private String noRegisterCount;//未登记数
    private String leaveCount;//请假
    private String registerEmpCount;//已登记人数
    private String noRegisterEmpCount;//未登记人数

    public String getAbsentCount() {
        return absentCount;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public String getNoRegisterCount() {
        return noRegisterCount;
    }

    public String getNoRegisterEmpCount() {
        return noRegisterEmpCount;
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

    public String getRegisterCount() {
        return registerCount;
    }

    public String getRegisterEmpCount() {
        return registerEmpCount;
    }

    public String getRestCount() {
        return restCount;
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

    public void setNoRegisterEmpCount(String noRegisterEmpCount) {
        this.noRegisterEmpCount = noRegisterEmpCount;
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

    public void setRegisterCount(String registerCount) {
        this.registerCount = registerCount;
    }

    public void setRegisterEmpCount(String registerEmpCount) {
        this.registerEmpCount = registerEmpCount;
    }

    public void setRestCount(String restCount) {
        this.restCount = restCount;
    }
}
