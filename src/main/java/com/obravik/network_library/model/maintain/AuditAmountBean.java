/*
 * Holds three amount values as strings, each defaulting to "0", so a fresh instance reads as zero
 * before any setter runs.
 */
package com.obravik.network_library.model.maintain;

import java.io.Serializable;

/**
 * @Description 维保工单预算审核
 */
public class AuditAmountBean  implements Serializable {

    /**
     * auditMonthAmount : 0.00
     * unAuditMonthAmount : 15300.00
     * auditTotalAmount : 1200.00
     */

    private String auditMonthAmount="0";
    /**
     * The amounts are text, so callers must parse them before summing or comparing them. A setter
     * given null replaces the "0" default, and the matching getter then returns null.
     */
    private String unAuditMonthAmount="0";
    private String auditTotalAmount="0";

    public String getAuditMonthAmount() {
        return auditMonthAmount;
    }

    public String getAuditTotalAmount() {
        return auditTotalAmount;
    }

    public String getUnAuditMonthAmount() {
        return unAuditMonthAmount;
    }

    public void setAuditMonthAmount(String auditMonthAmount) {
        this.auditMonthAmount = auditMonthAmount;
    }

    public void setAuditTotalAmount(String auditTotalAmount) {
        this.auditTotalAmount = auditTotalAmount;
    }

    public void setUnAuditMonthAmount(String unAuditMonthAmount) {
        this.unAuditMonthAmount = unAuditMonthAmount;
    }
}
