/*
 * Holds one employee's overtime figures, split into workday, rest-day and holiday parts plus an
 * acting pair, together with employee and organization identity, as Strings in a Serializable
 * bean. Every field is initialized to "", so a getter on a fresh instance returns an empty string
 * instead of null. The class only stores and returns values: hours, days and spend are kept as
 * text, and no total or cross-check is computed here.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OvertimeStatisticListBean implements Serializable {
    private String employeeId = "";
    private String employeeName = "";
    private String orgId = "";
    private String orgName = "";
    private String empWork = "";
    private String empWorkName = "";
    /**
     * actingDays and actingSpend are set separately, so one can be filled while the other stays at
     * its "" default.
     */
    private String actingDays = "";
    private String actingSpend = "";
    /**
     * Hours are kept only for the workday part while the rest-day and holiday parts carry days, so
     * the three categories cannot be added without a conversion made elsewhere.
     */
    private String extendHours = "";// 工作日加班小时数
    private String extendSpend = "";// 工作日加班费用
    private String weekendDays = "";// 休息日加班天数
    private String weekendSpend = "";// 休息日加班费用
    private String holidayDays = "";// 节假日加班天数
    private String holidaySpend = "";// 节假日加班费用
    /**
     * Starts as "" like the rest, so an empty string, not null, means the value was never set.
     */
    private String workNo = "";

    public String getActingDays() {
        return actingDays;
    }

    public String getActingSpend() {
        return actingSpend;
    }

    public String getEmpWork() {
        return empWork;
    }

    public String getEmpWorkName() {
        return empWorkName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getExtendHours() {
        return extendHours;
    }

    public String getExtendSpend() {
        return extendSpend;
    }

    public String getHolidayDays() {
        return holidayDays;
    }

    public String getHolidaySpend() {
        return holidaySpend;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getWeekendDays() {
        return weekendDays;
    }

    public String getWeekendSpend() {
        return weekendSpend;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setActingDays(String actingDays) {
        this.actingDays = actingDays;
    }

    public void setActingSpend(String actingSpend) {
        this.actingSpend = actingSpend;
    }

    public void setEmpWork(String empWork) {
        this.empWork = empWork;
    }

    public void setEmpWorkName(String empWorkName) {
        this.empWorkName = empWorkName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Setters copy the argument straight into the field; passing null replaces the "" default, and
     * the getter then returns null.
     */
    public void setExtendHours(String extendHours) {
        this.extendHours = extendHours;
    }

    public void setExtendSpend(String extendSpend) {
        this.extendSpend = extendSpend;
    }

    public void setHolidayDays(String holidayDays) {
        this.holidayDays = holidayDays;
    }

    public void setHolidaySpend(String holidaySpend) {
        this.holidaySpend = holidaySpend;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setWeekendDays(String weekendDays) {
        this.weekendDays = weekendDays;
    }

    public void setWeekendSpend(String weekendSpend) {
        this.weekendSpend = weekendSpend;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
