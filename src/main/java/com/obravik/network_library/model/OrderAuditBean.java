/*
 * Gathers request fields: two identifiers, a task status, a reject reason, an approver id, page
 * and limit values, a nextFlag, a project id and a list of employee ids. Every field is null until
 * set, and no field is checked against another, so rules such as requiring a reject reason for a
 * given status are left to the caller.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OrderAuditBean implements Serializable {
    private String maintainLogInfoId;
    private String id;
    private String taskStatus;
    private String rejectReason;
    private String approveUserId;
    /**
     * page and limit are kept as text, so any numeric check, such as a positive page, happens
     * elsewhere.
     */
    private String limit;
    private String nextFlag;
    private String page;
    private String projectId;

    /**
     * These accessors come before the empIdList declaration, which Java allows. The list is null
     * until set, and the setter stores the caller's reference rather than a copy.
     */
    public List<String> getEmpIdList() {
        return empIdList;
    }

    public void setEmpIdList(List<String> empIdList) {
        this.empIdList = empIdList;
    }

    private List<String> empIdList;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getNextFlag() {
        return nextFlag;
    }

    public void setNextFlag(String nextFlag) {
        this.nextFlag = nextFlag;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getMaintainLogInfoId() {
        return maintainLogInfoId;
    }

    public void setMaintainLogInfoId(String maintainLogInfoId) {
        this.maintainLogInfoId = maintainLogInfoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getApproveUserId() {
        return approveUserId;
    }

    public void setApproveUserId(String approveUserId) {
        this.approveUserId = approveUserId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

}
