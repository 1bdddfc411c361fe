/*
 * Carries the summary of one inventory count plan: its key, number, name, explanation, a status
 * code and five tallies. Every tally is stored as a string, and the setters keep values exactly as
 * given. Nothing here keeps totalNum equal to checkedNum plus noCheckedNum, and any arithmetic
 * needs parsing first.
 */
package com.obravik.network_library.model.message.assetinventory;

import java.io.Serializable;

public class AssetInventoryPlanBean implements Serializable {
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
     * Returns the raw status code. A value outside 0, 1 and 2 passes through unchanged, and the
     * result is null when the setter was never called.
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

    /**
     * Text, not a number; e.g. "12" must go through Integer.parseInt before it can be summed with
     * checkedNum.
     */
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
