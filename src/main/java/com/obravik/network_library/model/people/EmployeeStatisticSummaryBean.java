/*
 * Carries the same five string fields as EmployeeStatisticListBean: departure, employee, entry and
 * last-employee counts, plus a search date. They are exposed through unchecked accessors. Every
 * field starts as null.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>EmployeeStatisticSummaryBean</b>
 * <p>
 * 描述：入职离职综合统计数据
 */

public class EmployeeStatisticSummaryBean implements Serializable {

    /**
     * As in the list bean, nothing here links the counts to one another. A value such as
     * employeeCount is whatever the setter last received, not a figure derived from entryCount and
     * departureCount.
     */
    private String departureCount;
    private String employeeCount;
    private String entryCount;
    private String lastEmployeeCount;
    private String searchDate;

    public String getDepartureCount() {
        return departureCount;
    }

    public String getEmployeeCount() {
        return employeeCount;
    }

    public String getEntryCount() {
        return entryCount;
    }

    public String getLastEmployeeCount() {
        return lastEmployeeCount;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setDepartureCount(String departureCount) {
        this.departureCount = departureCount;
    }

    public void setEmployeeCount(String employeeCount) {
        this.employeeCount = employeeCount;
    }

    public void setEntryCount(String entryCount) {
        this.entryCount = entryCount;
    }

    public void setLastEmployeeCount(String lastEmployeeCount) {
        this.lastEmployeeCount = lastEmployeeCount;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
