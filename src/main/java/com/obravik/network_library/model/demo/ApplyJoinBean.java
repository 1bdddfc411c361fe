/*
 * Holds one join application as a set of text values, with nothing beyond plain getters and
 * setters. No field has an initial value, so every getter returns null until its setter runs. No
 * setter checks, trims or converts its argument. The class implements Serializable but declares no
 * serialVersionUID, so the runtime derives one from the class shape. Adding, removing or retyping
 * a field therefore changes that ID, and streams written earlier fail to read back with
 * InvalidClassException.
 */
package com.obravik.network_library.model.demo;

import java.io.Serializable;

public class ApplyJoinBean implements Serializable {
    private String applicantId;
    private String applicantMobile;
    private String applicantName;
    /**
     * applyTime is plain text and nothing here parses it. Sorting or comparing applications by
     * time needs parsing by the caller, because text order matches time order only if every value
     * shares one fixed layout.
     */
    private String applyTime;
    /**
     * approvalStatus and approvalStatusName have separate setters and nothing keeps them
     * consistent. A caller that changes one must also set the other.
     */
    private String approvalStatus;
    private String approvalStatusName;
    private String companyName;
    private String departmentName;
    private String dutyName;
    private String empWorkNname;
    private String groupName;
    /**
     * id and applicantId are separate values, and nothing here links them or derives one from the
     * other.
     */
    private String id;
    private String organizationalCode;
    private String refereeName;

    public String getApplicantId() {
        return applicantId;
    }

    public String getApplicantMobile() {
        return applicantMobile;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDutyName() {
        return dutyName;
    }

    public String getEmpWorkNname() {
        return empWorkNname;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getOrganizationalCode() {
        return organizationalCode;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusName(String approvalStatusName) {
        this.approvalStatusName = approvalStatusName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public void setEmpWorkNname(String empWorkNname) {
        this.empWorkNname = empWorkNname;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizationalCode(String organizationalCode) {
        this.organizationalCode = organizationalCode;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }
}
