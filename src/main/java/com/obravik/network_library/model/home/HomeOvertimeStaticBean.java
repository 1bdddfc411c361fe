/*
 * Holds six overtime amount strings, approved, unapproved and totalSalary, each in an overall form
 * and a month form. The fields can be filled by the no-argument constructor plus setters, or in
 * one step by the six-argument constructor; no value is parsed or checked.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class HomeOvertimeStaticBean implements Serializable {

    /**
     * approvedAmount : 0.00
     * approvedAmountMonth : 0.00
     * totalSalary : 0.00
     * totalSalaryMonth : 0.00
     * unApprovedAmount : 42.0
     * unApprovedAmountMonth : 42.0
     */

    private String approvedAmount;
    /**
     * Amounts are text, as in the sample values above; string equality treats "0.00" and "0" as
     * different, so compare them numerically after parsing.
     */
    private String approvedAmountMonth;
    private String totalSalary;
    private String totalSalaryMonth;
    private String unApprovedAmount;
    private String unApprovedAmountMonth;

    /**
     * Leaves all six fields null, so a getter called before its setter returns null.
     */
    public HomeOvertimeStaticBean() {
    }

    /**
     * Arguments go in field order: approvedAmount, approvedAmountMonth, totalSalary,
     * totalSalaryMonth, unApprovedAmount, unApprovedAmountMonth; all are strings, so swapped
     * arguments compile without error.
     */
    public HomeOvertimeStaticBean(String approvedAmount, String approvedAmountMonth, String totalSalary, String totalSalaryMonth, String unApprovedAmount, String unApprovedAmountMonth) {
        this.approvedAmount = approvedAmount;
        this.approvedAmountMonth = approvedAmountMonth;
        this.totalSalary = totalSalary;
        this.totalSalaryMonth = totalSalaryMonth;
        this.unApprovedAmount = unApprovedAmount;
        this.unApprovedAmountMonth = unApprovedAmountMonth;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getApprovedAmountMonth() {
        return approvedAmountMonth;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public String getTotalSalaryMonth() {
        return totalSalaryMonth;
    }

    public String getUnApprovedAmount() {
        return unApprovedAmount;
    }

    public String getUnApprovedAmountMonth() {
        return unApprovedAmountMonth;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setApprovedAmountMonth(String approvedAmountMonth) {
        this.approvedAmountMonth = approvedAmountMonth;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public void setTotalSalaryMonth(String totalSalaryMonth) {
        this.totalSalaryMonth = totalSalaryMonth;
    }

    public void setUnApprovedAmount(String unApprovedAmount) {
        this.unApprovedAmount = unApprovedAmount;
    }

    public void setUnApprovedAmountMonth(String unApprovedAmountMonth) {
        this.unApprovedAmountMonth = unApprovedAmountMonth;
    }

    @Override
    public String toString() {
        // Lists all six fields in quotes, e.g. approvedAmount='0.00'; a null field prints as
        // 'null'.
        return "HomeOvertimeStaticBean{" +
                "approvedAmount='" + approvedAmount + '\'' +
                ", approvedAmountMonth='" + approvedAmountMonth + '\'' +
                ", totalSalary='" + totalSalary + '\'' +
                ", totalSalaryMonth='" + totalSalaryMonth + '\'' +
                ", unApprovedAmount='" + unApprovedAmount + '\'' +
                ", unApprovedAmountMonth='" + unApprovedAmountMonth + '\'' +
                '}';
    }
}
