/*
 * Carries the contract fields tied to a QR-code lookup as a serializable object of plain getters
 * and setters, with no logic between them. The text fields start null, while businessStatus,
 * projectId, comanyId and id are primitive ints that start at 0. Alongside the numeric
 * businessStatus it keeps a separate text field, businessStatusName, which the class never derives
 * from the number. Callers can set and read the fields in any order.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

public class ContractInfoByQrCodeBean implements Serializable {
    /**
     * businessNo :
     * procInstId : 2552501
     * businessStatus : 1
     * busiContractBusiName : 物资贸易
     * contractReason : 物资贸易合同
     * contractSubject : 物资贸易合同-XS22-北方区域-水泥
     * createTime : 2019-01-02
     * busiContractGroupName : 土建分公司
     * realCompany :
     * busiContractGroup : KG_0010291
     * contractQiyuesuoNum : 201901031327558799971
     * contractQiyuesuoId : 201901031327558799971
     * projectId : 10798
     * qrCodeUrl :
     * workNo : 001
     * comanyId : 668
     * id : 203
     */

    private String businessNo;
    private String procInstId;
    /**
     * A primitive int, so it can never be null: an unset status reads as 0 and cannot be told
     * apart from a real status of 0. ContractInfoBean holds this value as a String, while
     * SealListBean also uses an int.
     */
    private int businessStatus;
    private String busiContractBusiName;
    private String contractReason;
    private String contractSubject;
    private String createTime;
    private String busiContractGroupName;
    private String realCompany;
    private String busiContractGroup;
    private String contractQiyuesuoNum;
    private String contractQiyuesuoId;
    /**
     * Stored as an int here but as a String in ContractInfoBean, so copying between the two needs
     * String.valueOf in one direction and Integer.parseInt in the other.
     */
    private int projectId;
    private String qrCodeUrl;
    private String workNo;
    /**
     * The name is used as spelled, and the getter and setter share that spelling, so any code
     * keyed on the accessor name must match it exactly.
     */
    private int comanyId;
    /**
     * Defaults to 0 like the other int fields, so an id of 0 also means the id was never set.
     */
    private int id;
    /**
     * busiContractBusi : KG_0010286
     * qrCodeUuid : 2c901d2b65271d73016527ac623002c2
     * businessStatusName : 合同通过
     */

    private String busiContractBusi;
    private String qrCodeUuid;
    /**
     * Independent of businessStatus: setting one does not update the other, so callers that change
     * the number must also set the matching name themselves.
     */
    private String businessStatusName;
    /**
     * contractApply : KG_0006072
     * contractApplyName :
     */

    private String contractApply;
    private String contractApplyName;


    public String getBusinessNo() {
        return businessNo;
    }

    public String getProcInstId() {
        return procInstId;
    }

    /**
     * Returns 0 when no status has ever been set.
     */
    public int getBusinessStatus() {
        return businessStatus;
    }

    public String getBusiContractBusiName() {
        return busiContractBusiName;
    }

    public String getContractReason() {
        return contractReason;
    }

    public String getContractSubject() {
        return contractSubject;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBusiContractGroupName() {
        return busiContractGroupName;
    }

    public String getRealCompany() {
        return realCompany;
    }

    public String getBusiContractGroup() {
        return busiContractGroup;
    }

    public String getContractQiyuesuoNum() {
        return contractQiyuesuoNum;
    }

    public String getContractQiyuesuoId() {
        return contractQiyuesuoId;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getWorkNo() {
        return workNo;
    }

    public int getComanyId() {
        return comanyId;
    }

    public int getId() {
        return id;
    }

    public String getBusiContractBusi() {
        return busiContractBusi;
    }

    public String getQrCodeUuid() {
        return qrCodeUuid;
    }

    public String getBusinessStatusName() {
        return businessStatusName;
    }

    public String getContractApply() {
        return contractApply;
    }

    public String getContractApplyName() {
        return contractApplyName;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    /**
     * Accepts any int, negatives included, because no range is checked.
     */
    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setBusiContractBusiName(String busiContractBusiName) {
        this.busiContractBusiName = busiContractBusiName;
    }

    public void setContractReason(String contractReason) {
        this.contractReason = contractReason;
    }

    public void setContractSubject(String contractSubject) {
        this.contractSubject = contractSubject;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setBusiContractGroupName(String busiContractGroupName) {
        this.busiContractGroupName = busiContractGroupName;
    }

    public void setRealCompany(String realCompany) {
        this.realCompany = realCompany;
    }

    public void setBusiContractGroup(String busiContractGroup) {
        this.busiContractGroup = busiContractGroup;
    }

    public void setContractQiyuesuoNum(String contractQiyuesuoNum) {
        this.contractQiyuesuoNum = contractQiyuesuoNum;
    }

    public void setContractQiyuesuoId(String contractQiyuesuoId) {
        this.contractQiyuesuoId = contractQiyuesuoId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setComanyId(int comanyId) {
        this.comanyId = comanyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBusiContractBusi(String busiContractBusi) {
        this.busiContractBusi = busiContractBusi;
    }

    public void setQrCodeUuid(String qrCodeUuid) {
        this.qrCodeUuid = qrCodeUuid;
    }

    public void setBusinessStatusName(String businessStatusName) {
        this.businessStatusName = businessStatusName;
    }

    public void setContractApply(String contractApply) {
        this.contractApply = contractApply;
    }

    public void setContractApplyName(String contractApplyName) {
        this.contractApplyName = contractApplyName;
    }
}
