/*
 * Holds one reported record of project income figures as a serializable set of fields, read and
 * written only through plain getters and setters with no checks between them. Amounts and dates
 * are kept as the strings supplied, so any parsing or arithmetic happens in the code that reads
 * them.
 */
package com.obravik.network_library.model.operate;

import java.io.Serializable;

/**
 *  产值数据填报
 */

public class IcProjectFinanceReportBean implements Serializable{

    private String createByName;
    private String createDate;
    /**
     * Stored as text, so a value like "1200.50" stays unparsed here; callers must convert it
     * before comparing or summing, and may get null or any string.
     */
    private String excludingTaxActualIncome;
    private String fillDate;
    private String id;
    /**
     * Boxed rather than primitive, so it is null until set, and unboxing it into an int while null
     * throws NullPointerException.
     */
    private Integer isCreateUser;
    private String monthEndOverdue;
    private String projectName;
    private String propertyId;
    private String remark;
    /**
     * Also boxed and null until set, so callers must check for null before using it as a number.
     */
    private Integer status;
    private String taxActualIncome;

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

    public String getExcludingTaxActualIncome() {
        return excludingTaxActualIncome;
    }

    public void setExcludingTaxActualIncome(String excludingTaxActualIncome) {
        this.excludingTaxActualIncome = excludingTaxActualIncome;
    }

    public String getFillDate() {
        return fillDate;
    }

    public void setFillDate(String fillDate) {
        this.fillDate = fillDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsCreateUser() {
        return isCreateUser;
    }

    public void setIsCreateUser(Integer isCreateUser) {
        this.isCreateUser = isCreateUser;
    }

    public String getMonthEndOverdue() {
        return monthEndOverdue;
    }

    public void setMonthEndOverdue(String monthEndOverdue) {
        this.monthEndOverdue = monthEndOverdue;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTaxActualIncome() {
        return taxActualIncome;
    }

    public void setTaxActualIncome(String taxActualIncome) {
        this.taxActualIncome = taxActualIncome;
    }


    /*  自己的参数  */
    private boolean  isEx;

    /**
     * The isEx()/setEx() naming makes JavaBeans introspection see a boolean property called "ex"
     * while the field is named isEx; being primitive, it starts false.
     */
    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }
}
