/*
 * Holds one row of per-employee overtime statistics as a Serializable bean, with a getter and
 * setter for each field and no other logic. Every value except restProcess is a String, so hours,
 * days, months and amounts arrive and leave as text, and any parsing, summing or formatting falls
 * to the caller. No field has an initializer, so each String getter returns null and isRestProcess
 * returns false until the matching setter has run.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * All 28 fields are non-transient, so Java serialization writes every one of them, and a new field
 * added here is serialized as well.
 */
public class OvertimeStatListBean implements Serializable {
    /**
     * Numeric-looking fields like this one are kept as text, so a setter stores "", null or a
     * non-numeric string without complaint, and a reader must be ready for any of these.
     */
    private String actingDays;
    private String actingSpend;
    private String actingTimeHours;
    private String actingTimeSpend;
    /**
     * Stored as given and never derived from totalHours or overtimeMonths, so these three values
     * only agree if whoever fills the bean makes them agree.
     */
    private String avgOvertimeHours;
    private String empWork;
    private String empWorkName;
    private String employeeId;
    private String employeeName;
    private String extendHours;
    private String extendSpend;
    private String halfDay;
    private String halfDaySpend;
    private String holidayDays;
    private String holidaySpend;
    private String monthSalary;
    private String orgId;
    private String orgName;
    private String overtimeMonths;
    private String overtimeTotalDuration;
    /**
     * No total here is computed from the per-category spend fields; the bean returns exactly the
     * string it was last handed.
     */
    private String overtimeTotalMoney;
    private String overtimeTotalTimes;
    private String restDays;
    /**
     * The only primitive field, so unlike the Strings it can never be null and reads false on a
     * fresh instance.
     */
    private boolean restProcess;
    private String totalHours;
    private String weekendDays;
    private String weekendSpend;
    private String workNo;

    public String getActingDays() {
        return actingDays;
    }

    public String getActingSpend() {
        return actingSpend;
    }

    public String getActingTimeHours() {
        return actingTimeHours;
    }

    public String getActingTimeSpend() {
        return actingTimeSpend;
    }

    public String getAvgOvertimeHours() {
        return avgOvertimeHours;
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

    public String getHalfDay() {
        return halfDay;
    }

    public String getHalfDaySpend() {
        return halfDaySpend;
    }

    public String getHolidayDays() {
        return holidayDays;
    }

    public String getHolidaySpend() {
        return holidaySpend;
    }

    public String getMonthSalary() {
        return monthSalary;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOvertimeMonths() {
        return overtimeMonths;
    }

    public String getOvertimeTotalDuration() {
        return overtimeTotalDuration;
    }

    public String getOvertimeTotalMoney() {
        return overtimeTotalMoney;
    }

    public String getOvertimeTotalTimes() {
        return overtimeTotalTimes;
    }

    public String getRestDays() {
        return restDays;
    }

    public String getTotalHours() {
        return totalHours;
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

    /**
     * The boolean accessor uses the is prefix, so JavaBeans-style mappers see a property named
     * restProcess with this getter and setRestProcess as its pair.
     */
    public boolean isRestProcess() {
        return restProcess;
    }

    /**
     * Each setter replaces the field with its argument as-is, null included, with no trimming,
     * copying or checks.
     */
    public void setActingDays(String actingDays) {
        this.actingDays = actingDays;
    }

    public void setActingSpend(String actingSpend) {
        this.actingSpend = actingSpend;
    }

    public void setActingTimeHours(String actingTimeHours) {
        this.actingTimeHours = actingTimeHours;
    }

    public void setActingTimeSpend(String actingTimeSpend) {
        this.actingTimeSpend = actingTimeSpend;
    }

    public void setAvgOvertimeHours(String avgOvertimeHours) {
        this.avgOvertimeHours = avgOvertimeHours;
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

    public void setExtendHours(String extendHours) {
        this.extendHours = extendHours;
    }

    public void setExtendSpend(String extendSpend) {
        this.extendSpend = extendSpend;
    }

    public void setHalfDay(String halfDay) {
        this.halfDay = halfDay;
    }

    public void setHalfDaySpend(String halfDaySpend) {
        this.halfDaySpend = halfDaySpend;
    }

    public void setHolidayDays(String holidayDays) {
        this.holidayDays = holidayDays;
    }

    public void setHolidaySpend(String holidaySpend) {
        this.holidaySpend = holidaySpend;
    }

    public void setMonthSalary(String monthSalary) {
        this.monthSalary = monthSalary;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOvertimeMonths(String overtimeMonths) {
        this.overtimeMonths = overtimeMonths;
    }

    public void setOvertimeTotalDuration(String overtimeTotalDuration) {
        this.overtimeTotalDuration = overtimeTotalDuration;
    }

    public void setOvertimeTotalMoney(String overtimeTotalMoney) {
        this.overtimeTotalMoney = overtimeTotalMoney;
    }

    public void setOvertimeTotalTimes(String overtimeTotalTimes) {
        this.overtimeTotalTimes = overtimeTotalTimes;
    }

    public void setRestDays(String restDays) {
        this.restDays = restDays;
    }

    public void setRestProcess(boolean restProcess) {
        this.restProcess = restProcess;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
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
