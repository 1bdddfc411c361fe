/*
 * Holds three overtime-pay amounts, one cumulative and two for the current month, as Strings in a
 * Serializable bean. No field is initialized, so each getter returns null until set, and the bean
 * never computes or checks the amounts.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class PersonApproveOvertimeSalaryBean implements Serializable {
    private String approvedAmount;// 累积已审批加班费
    private String approvedAmountMonth;// 当月已审批加班费
    /**
     * Kept apart from the approved amounts, so any total across these fields has to be built by
     * the caller.
     */
    private String unApprovedAmountMonth;// 当月未审批加班费

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getApprovedAmountMonth() {
        return approvedAmountMonth;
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

    public void setUnApprovedAmountMonth(String unApprovedAmountMonth) {
        this.unApprovedAmountMonth = unApprovedAmountMonth;
    }
}
