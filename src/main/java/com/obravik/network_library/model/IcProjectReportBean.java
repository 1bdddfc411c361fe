/*
 * Holds one project report record: identifiers and text, a set of monetary figures typed as
 * Number, several boxed Integer codes and one extra boolean flag. Accessors only read and write
 * fields, and nothing is derived or validated. The mix of primitive and boxed types decides what
 * an absent value looks like: id and projectId read 0, while every Number and Integer field reads
 * null. Callers must therefore check for null before unboxing or calling a Number method.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class IcProjectReportBean implements Serializable {

    /**
     * id and projectId are primitive ints, unlike the boxed Integer fields below, so they can
     * never be null and default to 0.
     */
    private int id;
    private int projectId;
    private String projectName;
    private String areaOrgName;
    private String fillDate;
    private String propertyId;
    private String remark;
    /**
     * operatingModel, status, delFlag and isCreateUser are Integer. Assigning an unset one to an
     * int, as in int s = getStatus(), throws NullPointerException.
     */
    private Integer operatingModel;
    /**
     * Number is abstract, so these fields may hold an Integer, a Double or any other subclass.
     * Read them through doubleValue() or longValue(). equals() between Integer 5 and Double 5.0
     * returns false.
     */
    private Number contractSupplement;
    private Number govRewardPunishment;
    private Number monthTargetIncome;
    private Number monthActualIncome;
    private Number nextTargetIncome;
    private Number nextRepayTarget;
    private Number diffClearVolume;
    private Number otherCost;
    private Integer status;
    private String createBy;
    private String createByName;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private Integer delFlag;
    private Integer isCreateUser;

    /**
     * isEx is read and written only through isEx() and setEx(), which follow boolean bean naming,
     * so bean introspection sees the property as ex. It defaults to false and is independent of
     * every other field.
     */
    private boolean isEx;

    public boolean isEx() {
        return isEx;
    }

    public void setEx(final boolean ex) {
        isEx = ex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAreaOrgName() {
        return areaOrgName;
    }

    public void setAreaOrgName(String areaOrgName) {
        this.areaOrgName = areaOrgName;
    }

    public String getFillDate() {
        return fillDate;
    }

    public void setFillDate(String fillDate) {
        this.fillDate = fillDate;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getOperatingModel() {
        return operatingModel;
    }

    public void setOperatingModel(Integer operatingModel) {
        this.operatingModel = operatingModel;
    }

    /**
     * Returns the same Number object that was set, so its concrete subclass depends on whatever
     * caller or deserializer filled it.
     */
    public Number getContractSupplement() {
        return contractSupplement;
    }

    public void setContractSupplement(Number contractSupplement) {
        this.contractSupplement = contractSupplement;
    }

    public Number getGovRewardPunishment() {
        return govRewardPunishment;
    }

    public void setGovRewardPunishment(Number govRewardPunishment) {
        this.govRewardPunishment = govRewardPunishment;
    }

    public Number getMonthTargetIncome() {
        return monthTargetIncome;
    }

    public void setMonthTargetIncome(Number monthTargetIncome) {
        this.monthTargetIncome = monthTargetIncome;
    }

    public Number getMonthActualIncome() {
        return monthActualIncome;
    }

    public void setMonthActualIncome(Number monthActualIncome) {
        this.monthActualIncome = monthActualIncome;
    }

    public Number getNextTargetIncome() {
        return nextTargetIncome;
    }

    public void setNextTargetIncome(Number nextTargetIncome) {
        this.nextTargetIncome = nextTargetIncome;
    }

    public Number getNextRepayTarget() {
        return nextRepayTarget;
    }

    public void setNextRepayTarget(Number nextRepayTarget) {
        this.nextRepayTarget = nextRepayTarget;
    }

    public Number getDiffClearVolume() {
        return diffClearVolume;
    }

    public void setDiffClearVolume(Number diffClearVolume) {
        this.diffClearVolume = diffClearVolume;
    }

    public Number getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(Number otherCost) {
        this.otherCost = otherCost;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getIsCreateUser() {
        return isCreateUser;
    }

    public void setIsCreateUser(Integer isCreateUser) {
        this.isCreateUser = isCreateUser;
    }
}
