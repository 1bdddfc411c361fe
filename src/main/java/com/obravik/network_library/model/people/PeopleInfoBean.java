/*
 * Holds one person record with fifteen string fields for company, project, group, role, work and
 * contact data, plus a checked flag. Each string starts as an empty string, so getters return ""
 * rather than null until a setter stores null. Every accessor stores or returns its value
 * unchanged, with no validation. Id and name pairs such as companyId and companyName are
 * independent fields that the class never reconciles.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>PeopleInfoBean</b>
 * <p>
 * 描述：机械人事人员数据
 */

public class PeopleInfoBean implements Serializable {

    /**
     * The empty-string defaults mean a missing value reads as "", but a setter given null
     * overwrites that and the getter then returns null.
     */
    private String companyId = "";
    private String companyName = "";
    private String empName = "";
    private String empWork = "";
    /**
     * The code/name pairs (empWork/empWorkName, empRoleCode/empRoleName, vehGroupId/vehGroupName,
     * projectId/projectName) are set separately. Updating one does not touch the other.
     */
    private String empWorkName = "";
    private String employeeId = "";
    private String mobileNo = "";
    private String projectId = "";
    private String projectName = "";
    private String userId = "";
    private String vehGroupId = "";
    private String vehGroupName = "";
    /**
     * The work status is free text, and the class does not restrict its values.
     */
    private String workStatus = "";
    private String empRoleCode = "";
    private String empRoleName = "";
    /**
     * The checked flag is a plain boolean defaulting to false, so a new record starts unchecked.
     * It is not tied to any string field.
     */
    private boolean checked;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpRoleCode() {
        return empRoleCode;
    }

    public String getEmpRoleName() {
        return empRoleName;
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

    public String getMobileNo() {
        return mobileNo;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Overwrites the checked state directly. Any toggle logic, such as flipping the current value,
     * must be done by the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Stores the argument as given, including null. The same applies to every string setter below.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpRoleCode(String empRoleCode) {
        this.empRoleCode = empRoleCode;
    }

    public void setEmpRoleName(String empRoleName) {
        this.empRoleName = empRoleName;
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

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }
}
