/*
 * Mutable holder for one profit record: who created it and when, the project, the gross and net
 * profit figures, and a fill date.
 */
package com.obravik.network_library.model.message;

public class GetProfitDataBean {
    private String createByName;
    private String createDate;
    private String projectName;
    /**
     * Profit amounts are strings, so no arithmetic, rounding or number format is applied here; a
     * caller that sums or compares them must parse them first.
     */
    private String grossProfit;
    private String netProfit;
    private String fillDate;

    public String getCreateByName() {
        return createByName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFillDate() {
        return fillDate;
    }

    public String getGrossProfit() {
        return grossProfit;
    }

    public String getNetProfit() {
        return netProfit;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFillDate(String fillDate) {
        this.fillDate = fillDate;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setNetProfit(String netProfit) {
        this.netProfit = netProfit;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
