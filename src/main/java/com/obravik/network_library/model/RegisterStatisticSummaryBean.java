/*
 * Summary registration statistics for a management home screen, held as plain data. It carries
 * counts of absence, leave, rest, overtime, registrations, and registered and unregistered
 * employees, the organisation's employee count, and the date the figures were queried for.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * @description 管理端首页 - 汇总统计bean根项
 */

public class RegisterStatisticSummaryBean implements Serializable {
    /**
     * Every field is a String with no default, so unset values read back as null and numbers must
     * be parsed before any arithmetic.
     */
    private String absentCount;//旷工数
    /**
     * Stored like the other counts, with no relation to them computed here.
     */
    private String fullRegCount;
    private String leaveCount;//请假数
    private String noRegisterCount;//未登记数
    /**
     * registerEmpCount plus noRegisterEmpCount is not checked against orgEmpCount; each of the
     * three is set on its own.
     */
    private String noRegisterEmpCount;//未登记员工数
    private String orgEmpCount;//组织员工数
    private String overtimeCount;//加班数
    /**
     * Registration count, separate from the employee counts, which count people rather than
     * registrations.
     */
    private String registerCount;//登记数
    private String registerEmpCount;//登记员工数
    private String restCount;//休息数
    /**
     * The date is kept as text with no format check or parsing here.
     */
    private String searchDate;//查询日期

    public String getAbsentCount() {
        return absentCount;
    }

    public String getFullRegCount() {
        return fullRegCount;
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

    public String getOrgEmpCount() {
        return orgEmpCount;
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

    public String getSearchDate() {
        return searchDate;
    }

    public void setAbsentCount(String absentCount) {
        this.absentCount = absentCount;
    }

    public void setFullRegCount(String fullRegCount) {
        this.fullRegCount = fullRegCount;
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

    public void setOrgEmpCount(String orgEmpCount) {
        this.orgEmpCount = orgEmpCount;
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

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
