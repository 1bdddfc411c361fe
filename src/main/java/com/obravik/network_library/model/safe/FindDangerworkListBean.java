/*
 * Holds one row of a job declaration list: who applied and from which team, when, the document
 * code, the job type, the current process node and status, and a flag for whether the row can be
 * handled. Every field is a String, and the bean implements Serializable.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

public class FindDangerworkListBean implements Serializable {

    private String applicantName;//作业申报
    private String applicantTeam;//作业申报 管理部门
    private String applicantTimeStr;//作业申报 作业时间
    private String dangerworkCode;//单据编号
    /**
     * dangerworkType holds the type value and dangerworkTypeStr its display text; they are set
     * independently and nothing here keeps them in step.
     */
    private String dangerworkType;//申报班组 申报班组类型
    private String dangerworkTypeStr;//申报班组 申报班组类型
    /**
     * The id is a String, so compare ids with equals, not numerically.
     */
    private String id;//作业id
    /**
     * Compared as a string: "Y" means it can be handled and "N" that it cannot; any other value,
     * null included, matches neither.
     */
    private String isHandleFlag;//是否可处理 ( Y 可处理,N 不可处理)
    private String processNodeStr;//流程节点
    /**
     * Status codes per the note: "Q" cancelled, "B" review not passed, "C" process generated;
     * processStatusStr supplies the text to show in the first two cases.
     */
    private String processStatus;//作业状态 ( Q-已取消,B-审核未通过,C-流程已生成)
    private String processStatusStr; // 当事情已取消或者作业未通过，显示此字段

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantTeam() {
        return applicantTeam;
    }

    public String getApplicantTimeStr() {
        return applicantTimeStr;
    }

    public String getDangerworkCode() {
        return dangerworkCode;
    }

    public String getDangerworkType() {
        return dangerworkType;
    }

    public String getDangerworkTypeStr() {
        return dangerworkTypeStr;
    }

    public String getId() {
        return id;
    }

    public String getIsHandleFlag() {
        return isHandleFlag;
    }

    public String getProcessNodeStr() {
        return processNodeStr;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getProcessStatusStr() {
        return processStatusStr;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantTeam(String applicantTeam) {
        this.applicantTeam = applicantTeam;
    }

    public void setApplicantTimeStr(String applicantTimeStr) {
        this.applicantTimeStr = applicantTimeStr;
    }

    public void setDangerworkCode(String dangerworkCode) {
        this.dangerworkCode = dangerworkCode;
    }

    public void setDangerworkType(String dangerworkType) {
        this.dangerworkType = dangerworkType;
    }

    public void setDangerworkTypeStr(String dangerworkTypeStr) {
        this.dangerworkTypeStr = dangerworkTypeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHandleFlag(String isHandleFlag) {
        this.isHandleFlag = isHandleFlag;
    }

    public void setProcessNodeStr(String processNodeStr) {
        this.processNodeStr = processNodeStr;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setProcessStatusStr(String processStatusStr) {
        this.processStatusStr = processStatusStr;
    }
}
