/*
 * Describes one contract as strings only, with every field null until its setter runs and nothing
 * parsed or checked. Codes sit beside their display names: contractType beside
 * employeeContractTypeName, and contractSubjec beside employeeContractSubjecName. A setter changes
 * one side of such a pair only, so callers must set both to keep them consistent. Nearly the same
 * fields appear in EntryEmployeeDetailsBean.EmpContractInfoBean, which names its key contractId
 * where this class uses id.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class EntryContractNoBean implements Serializable {

    /** 主键id */
    private String id;
    /** 单位信息 */
    private String contractSubjec;
    /** 合同类型code */
    private String contractType;
    /** 合同类型名称 */
    private String employeeContractTypeName;
    /** 合同编号 */
    private String contractNo;
    /** 合同签订金额 */
    private String contractMoney;
    /** 合同签订日期 */
    private String contractStartDate;
    /** 合同到期日期 */
    private String contractEndDate;
    /** 单位信息 */
    private String employeeContractSubjecName;
    /** 签订公司id */
    private String projectId;

    /**
     * Stored apart from contractProbationPeriod, and nothing keeps the two consistent or compares
     * either one with contractStartDate.
     */
    private String contractProbationDate;

    private String contractProbationPeriod;

    /**
     * A raw status string with no fixed set of values enforced here.
     */
    private String contractStatus;

    public String getContractEndDate() {
        return contractEndDate;
    }

    /**
     * The amount is text, so any sum or comparison needs a parse that can fail on blank or badly
     * formatted input.
     */
    public String getContractMoney() {
        return contractMoney;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractProbationDate() {
        return contractProbationDate;
    }

    public String getContractProbationPeriod() {
        return contractProbationPeriod;
    }

    /**
     * The start and end dates are independent strings, and no check ensures the end comes after
     * the start.
     */
    public String getContractStartDate() {
        return contractStartDate;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getContractSubjec() {
        return contractSubjec;
    }

    public String getContractType() {
        return contractType;
    }

    public String getEmployeeContractSubjecName() {
        return employeeContractSubjecName;
    }

    public String getEmployeeContractTypeName() {
        return employeeContractTypeName;
    }

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractMoney(String contractMoney) {
        this.contractMoney = contractMoney;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractProbationDate(String contractProbationDate) {
        this.contractProbationDate = contractProbationDate;
    }

    public void setContractProbationPeriod(String contractProbationPeriod) {
        this.contractProbationPeriod = contractProbationPeriod;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setContractSubjec(String contractSubjec) {
        this.contractSubjec = contractSubjec;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setEmployeeContractSubjecName(String employeeContractSubjecName) {
        this.employeeContractSubjecName = employeeContractSubjecName;
    }

    public void setEmployeeContractTypeName(String employeeContractTypeName) {
        this.employeeContractTypeName = employeeContractTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
