/*
 * Holds one entry of a workflow list, such as a pending, handled or started process, as a
 * Serializable bean with plain getters and setters and no logic of its own. Most String fields
 * start as "", but busId, empType, h5Url, submitButton, recallButton, processHead and
 * processPropBeans have no initializer and stay null until set, so a reader has to handle both ""
 * and null depending on the field. routerType is a primitive int that reads 0 on a fresh instance.
 */
package com.obravik.network_library.model;

import com.obravik.network_library.model.todo.ToDoItemBean;

import java.io.Serializable;
import java.util.List;

public class ProcessCenterListBean implements Serializable {
    private String processName = "";// 流程类型
    private String businessKey = "";// 业务唯一标识
    private String proposer = "";// 申请人
    private String userCode = "";// 申请人编码
    private String createTime = "";// 创建时间
    private String endTime = "";// 完成时间
    private String definitionId = "";// 流程定义id
    private String taskDefinitionName = "";// 任务名称
    private String handlerName = "";// 处理人名称
    private String executionId = "";// 流程id
    /**
     * The allowed values live only in the comment; the field accepts any string and nothing here
     * checks it against that set.
     */
    private String handleType = "";// 待办类型 batch批量、check同意、trans转交、back退回、refer发起人重新提交、recall收回、reject驳回
    private String processTaskKey = "";// 流程key（标识）
    private String processTaskId = "";// 流程实例编号
    /**
     * Unlike the fields above it, this one has no "" default, so getBusId returns null until
     * setBusId runs.
     */
    private String busId;// 业务流水号
    private String approveStatus = "";// 审批完成/审批中
    private String passKey = "";// 密钥

    /**
     * Also left uninitialized, so it reads null rather than "" on a new instance.
     */
    private String empType;// 人员类型
    private String totalDuration = "";// 在办/共计
    private String durationRate = "";// 办理/在办
    private String processTypeMsg = "";// 流程可能性类型 A为超期或超过三天，过两天超期显示Y B为需要在流程中心反馈的 ACTIVE本地流转环节
    /**
     * Starts as "" and has no further handling in this bean; its values are set and read
     * elsewhere.
     */
    private String dealType = "";
    /*只是待办中区分todo/approved 路由类型，0为新流程中心 1为已办 2为待办*/
    private int routerType = 0;

    /*判断是否需要反馈*/
    private String needDetailFlag = "";

    /*电子合同链接*/
    private String h5Url;

    /*审批意见按钮标识*/
    private String submitButton;

    /*收回按钮标识*/
    private String recallButton;

    /*存放待办item的自定义按钮*/
    private List<ToDoItemBean> processPropBeans;

    /*流程标题*/
    private String processHead;

    /*未完成标识*/
    private String notFinishFlag = "";

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealType() {
        return dealType;
    }

    public String getDefinitionId() {
        return definitionId;
    }

    public String getDurationRate() {
        return durationRate;
    }

    public String getEmpType() {
        return empType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExecutionId() {
        return executionId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getHandleType() {
        return handleType;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getNeedDetailFlag() {
        return needDetailFlag;
    }

    public String getNotFinishFlag() {
        return notFinishFlag;
    }

    public String getPassKey() {
        return passKey;
    }

    public String getProcessHead() {
        return processHead;
    }

    public String getProcessName() {
        return processName;
    }

    public List<ToDoItemBean> getProcessPropBeans() {
        return processPropBeans;
    }

    public String getProcessTaskId() {
        return processTaskId;
    }

    public String getProcessTaskKey() {
        return processTaskKey;
    }

    public String getProcessTypeMsg() {
        return processTypeMsg;
    }

    public String getProposer() {
        return proposer;
    }

    public String getRecallButton() {
        return recallButton;
    }

    public int getRouterType() {
        return routerType;
    }

    public String getSubmitButton() {
        return submitButton;
    }

    public String getTaskDefinitionName() {
        return taskDefinitionName;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setDefinitionId(String definitionId) {
        this.definitionId = definitionId;
    }

    public void setDurationRate(String durationRate) {
        this.durationRate = durationRate;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setNeedDetailFlag(String needDetailFlag) {
        this.needDetailFlag = needDetailFlag;
    }

    public void setNotFinishFlag(String notFinishFlag) {
        this.notFinishFlag = notFinishFlag;
    }

    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    public void setProcessHead(String processHead) {
        this.processHead = processHead;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getProcessPropBeans.
     */
    public void setProcessPropBeans(List<ToDoItemBean> processPropBeans) {
        this.processPropBeans = processPropBeans;
    }

    public void setProcessTaskId(String processTaskId) {
        this.processTaskId = processTaskId;
    }

    public void setProcessTaskKey(String processTaskKey) {
        this.processTaskKey = processTaskKey;
    }

    public void setProcessTypeMsg(String processTypeMsg) {
        this.processTypeMsg = processTypeMsg;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public void setRecallButton(String recallButton) {
        this.recallButton = recallButton;
    }

    /**
     * Any int is accepted; nothing here limits the value to the ones listed beside the field.
     */
    public void setRouterType(int routerType) {
        this.routerType = routerType;
    }

    public void setSubmitButton(String submitButton) {
        this.submitButton = submitButton;
    }

    public void setTaskDefinitionName(String taskDefinitionName) {
        this.taskDefinitionName = taskDefinitionName;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
