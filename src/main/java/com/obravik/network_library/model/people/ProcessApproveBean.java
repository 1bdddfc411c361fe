/*
 * Carries one pending approval-flow entry as text fields plus an int page value, each exposed
 * through a getter and setter pair. There is no explicit constructor, so every String field starts
 * as null and page starts at 0 until a caller sets them. Each accessor touches only its own field,
 * so fields can be filled in any order and none depends on another. Serializable lets instances be
 * written with Java object streams.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * 待审批流程实体
 */
public class ProcessApproveBean implements Serializable {

    private String approvalStatus;//流程状态

    /**
     * This and the other time fields (createTime, attendStartTime, attendEndTime) are plain text;
     * no parsing or ordering check happens here, so an end time earlier than its start is stored
     * as given.
     */
    private String makeCardTime;//补卡时间

    private String userCode;//用户code

    /**
     * A plain int, so it defaults to 0 and has no unset state; a caller cannot tell a page never
     * set from an explicit 0.
     */
    private int page;

    /**
     * Kept as a String, so a day count such as "3" must be parsed by callers, and an unset value
     * is null rather than "0".
     */
    private String timeTripCount; //出差天数

    private String overUserName;

    /**
     * Held separately from userCode; the two are stored and returned independently and nothing
     * here keeps them equal.
     */
    private String loginUserCode;

    private String businessKey;

    private String processTypeName;

    private String processTaskId;

    private String executionId;

    private String processName;

    private String personName;

    private String handlerName;

    private String createTime;

    private String jobName;//工种

    private String proposer;

    private String handleType;

    private String attendStartTime;

    private String attendEndTime;

    private String busId;//业务id

    private String taskDefinitionName;//流程中节点名称

    private String leaveTypeName;//请假类型

    private String empType;//员工类型

    /**
     * Each getter returns the field reference as stored, which is null for any String field whose
     * setter was never called.
     */
    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getMakeCardTime() {
        return makeCardTime;
    }

    public void setMakeCardTime(String makeCardTime) {
        this.makeCardTime = makeCardTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Returns 0 when setPage was never called.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTimeTripCount() {
        return timeTripCount;
    }

    public void setTimeTripCount(String timeTripCount) {
        this.timeTripCount = timeTripCount;
    }

    public String getOverUserName() {
        return overUserName;
    }

    public void setOverUserName(String overUserName) {
        this.overUserName = overUserName;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getProcessTypeName() {
        return processTypeName;
    }

    public void setProcessTypeName(String processTypeName) {
        this.processTypeName = processTypeName;
    }

    public String getProcessTaskId() {
        return processTaskId;
    }

    public void setProcessTaskId(String processTaskId) {
        this.processTaskId = processTaskId;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getTaskDefinitionName() {
        return taskDefinitionName;
    }

    public void setTaskDefinitionName(String taskDefinitionName) {
        this.taskDefinitionName = taskDefinitionName;
    }

    public String getLoginUserCode() {
        return loginUserCode;
    }

    public void setLoginUserCode(String loginUserCode) {
        this.loginUserCode = loginUserCode;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getAttendStartTime() {
        return attendStartTime;
    }

    public void setAttendStartTime(String attendStartTime) {
        this.attendStartTime = attendStartTime;
    }

    public String getAttendEndTime() {
        return attendEndTime;
    }

    public void setAttendEndTime(String attendEndTime) {
        this.attendEndTime = attendEndTime;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public String getEmpType() {
        return empType;
    }

    /**
     * Like every setter in this class it accepts null, after which the matching getter returns
     * null again.
     */
    public void setEmpType(String empType) {
        this.empType = empType;
    }
}
