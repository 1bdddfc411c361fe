/*
 * Holds the detail view of one inventory count plan. It has the same plan fields and string
 * tallies as the plan summary bean, plus isShowButton, a code choosing which plan buttons the
 * current account sees. The two classes share no base type, so a field added to one is not present
 * in the other unless added there too. Every value passes through its getter and setter unchanged.
 */
package com.obravik.network_library.model.message.assetinventory;

import java.io.Serializable;

public class GetPlanDetailBean implements Serializable {
    /**
     * 主键
     */
    private String id;
    /**
     * 计划编号
     */
    private String planNum;
    /**
     * 计划名称
     */
    private String planName;
    /**
     * 计划说明
     */
    private String planExplain;
    /**
     * 状态 0:未开始 1:进行中 2：已完成
     */
    private String checkStatus;
    /**
     * 总资产
     */
    private String totalNum;
    /**
     * 已盘点
     */
    private String checkedNum;
    /**
     * 未盘点
     */
    private String noCheckedNum;
    /**
     * 盘盈
     */
    private String profitNum;
    /**
     * 盘亏
     */
    private String deficitNum;
/**
 * 当前用户账号有权限操作的盘点按钮
 * (参与盘点的用户点开始盘点按钮，则显示结束盘点与计划说明按钮)
 * 0：只显示计划说明，1：显示三个按钮
 */
    private String isShowButton;

    /**
     * Status code as stored; values outside the documented three are not rejected.
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCheckedNum() {
        return checkedNum;
    }

    public String getDeficitNum() {
        return deficitNum;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the code as text, so compare it with equals, e.g. "1".equals(getIsShowButton()).
     * That form also yields false when the field was never set and is null.
     */
    public String getIsShowButton() {
        return isShowButton;
    }

    public String getNoCheckedNum() {
        return noCheckedNum;
    }

    public String getPlanExplain() {
        return planExplain;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanNum() {
        return planNum;
    }

    public String getProfitNum() {
        return profitNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCheckedNum(String checkedNum) {
        this.checkedNum = checkedNum;
    }

    public void setDeficitNum(String deficitNum) {
        this.deficitNum = deficitNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShowButton(String isShowButton) {
        this.isShowButton = isShowButton;
    }

    public void setNoCheckedNum(String noCheckedNum) {
        this.noCheckedNum = noCheckedNum;
    }

    public void setPlanExplain(String planExplain) {
        this.planExplain = planExplain;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanNum(String planNum) {
        this.planNum = planNum;
    }

    public void setProfitNum(String profitNum) {
        this.profitNum = profitNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
