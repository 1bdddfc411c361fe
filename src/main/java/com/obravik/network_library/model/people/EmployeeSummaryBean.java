/*
 * Holds a summary string with a paired flag code and flag name, all null until set. The accessors
 * store and return values unchanged, and nothing keeps the flag and its name in step.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>EmployeeSummaryBean</b>
 * <p>
 * 描述：人员统计综合统计
 */

public class EmployeeSummaryBean implements Serializable {

    private String empSummary;
    private String enableFlag;
    private String enableFlagName;

    /**
     * Returns the stored text as is. Callers needing a number must parse it and handle null.
     */
    public String getEmpSummary() {
        return empSummary;

    }

    public String getEnableFlag() {
        return enableFlag;

    }

    public String getEnableFlagName() {
        return enableFlagName;

    }

    public void setEmpSummary(String empSummary) {
        this.empSummary = empSummary;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setEnableFlagName(String enableFlagName) {
        this.enableFlagName = enableFlagName;
    }
}
