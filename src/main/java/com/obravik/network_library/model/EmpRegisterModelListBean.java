/*
 * Holds one attendance-registration record as seven string fields, each with a plain getter and
 * setter and no logic between them. Every field starts as an empty string rather than null, so a
 * freshly built bean reads as blank on every getter until a setter runs.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * No field is validated or converted, so counts and statuses stay text exactly as set. A setter
 * given null stores null, and after that the matching getter returns null instead of the
 * empty-string default.
 */
public class EmpRegisterModelListBean implements Serializable {
    /** 登记类班组id */
    private String groupId = "";
    /** 登记人id */
    private String employeeId = "";
    /** 登记类型 */
    private String registerType = "";
    /**
     * Unlike its neighbours this field has no comment, but it follows the same rule: it starts as
     * an empty string and takes whatever the setter passes.
     */
    private String registerClass = "";
    /** 登记次数 */
    private String classTimes = "";
    /** 考勤状态 */
    private String registerStatus = "";
    /** 登记项目id */
    private String projectId = "";

    /**
     * Returns the stored text as is, with no parsing into a number, so a caller needing an integer
     * must convert it and handle a blank or non-numeric value.
     */
    public String getClassTimes() {
        return classTimes;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRegisterClass() {
        return registerClass;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setClassTimes(String classTimes) {
        this.classTimes = classTimes;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegisterClass(String registerClass) {
        this.registerClass = registerClass;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }
}
