/*
 * Holds one repayment entry tied to a project as a flat Serializable bean. Its getters return
 * fields and its setters overwrite them, with no checks. Amounts and dates are Strings and two
 * fields are ints, so numeric work on the text amounts needs parsing in the caller.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class IcPayBackListItemBean implements Serializable {

    /**
     * String fields default to null until set.
     */
    private String id;
    private String projectId;
    private String projectName;
    private String fillDate;
    private String payBackName;
    /**
     * payBackCost, expectedPayCost and paidBackCostTotalMonth are text, so summing them means
     * parsing first. Joined as Strings, "100" + "50" gives "10050", not 150.
     */
    private String payBackCost;
    private String payBackDate;
    /**
     * status is a primitive int, so it reads 0 when no value was set. The class gives no meaning
     * to any particular status number.
     */
    private int status;
    private String remark;
    private String createByName;
    private String createDate;
    private String updateDate;
    private String expectedPayCost;
    private String paidBackCostTotalMonth;
    /**
     * isCreateUser is an int, not a boolean. It defaults to 0, and the class does not restrict it
     * to 0 or 1.
     */
    private int isCreateUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFillDate() {
        return fillDate;
    }

    public void setFillDate(String fillDate) {
        this.fillDate = fillDate;
    }

    public String getPayBackName() {
        return payBackName;
    }

    public void setPayBackName(String payBackName) {
        this.payBackName = payBackName;
    }

    public String getPayBackCost() {
        return payBackCost;
    }

    public void setPayBackCost(String payBackCost) {
        this.payBackCost = payBackCost;
    }

    public String getPayBackDate() {
        return payBackDate;
    }

    public void setPayBackDate(String payBackDate) {
        this.payBackDate = payBackDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getExpectedPayCost() {
        return expectedPayCost;
    }

    public void setExpectedPayCost(String expectedPayCost) {
        this.expectedPayCost = expectedPayCost;
    }

    public String getPaidBackCostTotalMonth() {
        return paidBackCostTotalMonth;
    }

    public void setPaidBackCostTotalMonth(String paidBackCostTotalMonth) {
        this.paidBackCostTotalMonth = paidBackCostTotalMonth;
    }

    public int getIsCreateUser() {
        return isCreateUser;
    }

    public void setIsCreateUser(int isCreateUser) {
        this.isCreateUser = isCreateUser;
    }
}
