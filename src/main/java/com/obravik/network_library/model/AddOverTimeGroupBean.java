/*
 * Holds a list of employee id strings, a list of image URL strings, a set of overtime-related
 * string fields and a boolean repeat flag as a serializable holder. These are read and written
 * through plain accessors with no validation, parsing or arithmetic.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class AddOverTimeGroupBean implements Serializable {
    /**
     * There are no defaults here: both lists and every string field start null, so callers must
     * set or null-check each one before use.
     */
    private List<String> employeeIdList;
    private List<String> imgUrlList;

    private String endOvertime;
    private String overtimeDate;
    /**
     * overtimeDays, overtimeSalary and overtimes are kept as strings. Nothing here checks that
     * they are numeric or that they agree with the start and end times, so a caller computing with
     * them must parse them and handle null.
     */
    private String overtimeDays;
    private String orgId;
    private String overtimeMode;
    private String overtimeSalary;
    private String overtimes;
    private String overtimeType;
    private String handlerId;
    private String remark;
    private String startOvertime;
    private String taskId;
    /**
     * Because this is a primitive, it defaults to false and can't be null, unlike every other
     * field.
     */
    private boolean repeatFlag;

    public List<String> getEmployeeIdList() {
        return employeeIdList;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public String getEndOvertime() {
        return endOvertime;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public String getOvertimeDays() {
        return overtimeDays;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOvertimeMode() {
        return overtimeMode;
    }

    public String getOvertimeSalary() {
        return overtimeSalary;
    }

    public String getOvertimes() {
        return overtimes;
    }

    public String getOvertimeType() {
        return overtimeType;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartOvertime() {
        return startOvertime;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Uses the get prefix rather than is; JavaBeans introspection accepts either one for a
     * boolean.
     */
    public boolean getRepeatFlag() {
        return repeatFlag;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list change this
     * bean.
     */
    public void setEmployeeIdList(List<String> employeeIdList) {
        this.employeeIdList = employeeIdList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setEndOvertime(String endOvertime) {
        this.endOvertime = endOvertime;
    }

    public void setOvertimeDate(String overtimeDate) {
        this.overtimeDate = overtimeDate;
    }

    public void setOvertimeDays(String overtimeDays) {
        this.overtimeDays = overtimeDays;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOvertimeMode(String overtimeMode) {
        this.overtimeMode = overtimeMode;
    }

    public void setOvertimeSalary(String overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public void setOvertimes(String overtimes) {
        this.overtimes = overtimes;
    }

    public void setOvertimeType(String overtimeType) {
        this.overtimeType = overtimeType;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartOvertime(String startOvertime) {
        this.startOvertime = startOvertime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setRepeatFlag(boolean repeatFlag) {
        this.repeatFlag = repeatFlag;
    }
}
