/*
 * Carries a smaller set of overtime fields as plain getters and setters with no logic:
 * organisation, date range, mode, type, calculation code, totals, one image URL, a remark and a
 * member list. It shares most field names with OvertimeListBean, but no field here has an
 * initializer, so every getter returns null until its setter is called. The day count lives in a
 * field named getOvertimeDays rather than overtimeDays, so code that copies values between the two
 * beans must map that name by hand.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so adding or removing fields changes the derived
 * version and breaks reading older serialized data.
 */
public class OvertimeListBeans implements Serializable {
    private String orgId;//组织ID
    private String startOvertime;
    private String endOvertime;
    private String overWorkTimeId;
    private String overtimeDate;
    private String projectId;
    private String remark;
    private String overtimeMode;
    private String overtimeModeName;
    private String totalSalary;
    private String totalHours;
    private String imgUrl;
    /**
     * Because the field name already starts with get, its accessors are getGetOvertimeDays and
     * setGetOvertimeDays, and JavaBeans-style introspection sees a property named getOvertimeDays.
     */
    private String getOvertimeDays;
    private String overtimeCalc;
    private String overtimeTypeCode;
    private String overtimeTypeName;
    private String orgName;

    /**
     * Leaves every field null; values arrive only through setters.
     */
    public OvertimeListBeans() {
    }

    public String getEndOvertime() {
        return endOvertime;
    }

    public void setEndOvertime(String endOvertime) {
        this.endOvertime = endOvertime;
    }

    public String getGetOvertimeDays() {
        return getOvertimeDays;
    }

    public void setGetOvertimeDays(String getOvertimeDays) {
        this.getOvertimeDays = getOvertimeDays;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns the stored list reference itself, or null if none was set; the setter keeps the
     * caller's list without copying, so changes made to it appear here.
     */
    public List<OvertimeDetailBean.OverTimeMemberListNewBean> getOverTimeMemberListNew() {
        return overTimeMemberListNew;
    }

    public void setOverTimeMemberListNew(List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNew) {
        this.overTimeMemberListNew = overTimeMemberListNew;
    }

    /**
     * Declared after its accessors, which Java allows; with no initializer, its position has no
     * effect.
     */
    private List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNew;

    public String getOverWorkTimeId() {
        return overWorkTimeId;
    }

    public void setOverWorkTimeId(String overWorkTimeId) {
        this.overWorkTimeId = overWorkTimeId;
    }

    public String getOvertimeCalc() {
        return overtimeCalc;
    }

    public void setOvertimeCalc(String overtimeCalc) {
        this.overtimeCalc = overtimeCalc;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public void setOvertimeDate(String overtimeDate) {
        this.overtimeDate = overtimeDate;
    }

    public String getOvertimeMode() {
        return overtimeMode;
    }

    public void setOvertimeMode(String overtimeMode) {
        this.overtimeMode = overtimeMode;
    }

    public String getOvertimeModeName() {
        return overtimeModeName;
    }

    public void setOvertimeModeName(String overtimeModeName) {
        this.overtimeModeName = overtimeModeName;
    }

    public String getOvertimeTypeCode() {
        return overtimeTypeCode;
    }

    public void setOvertimeTypeCode(String overtimeTypeCode) {
        this.overtimeTypeCode = overtimeTypeCode;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }

    public void setOvertimeTypeName(String overtimeTypeName) {
        this.overtimeTypeName = overtimeTypeName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartOvertime() {
        return startOvertime;
    }

    public void setStartOvertime(String startOvertime) {
        this.startOvertime = startOvertime;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }


}
