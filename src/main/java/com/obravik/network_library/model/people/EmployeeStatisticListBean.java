/*
 * Holds five string values: departure, employee, entry and last-employee counts, plus a search
 * date, each with a plain getter and setter. No field has an initializer, so every getter returns
 * null until its setter runs. Any numeric use requires the caller to parse the text.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>EmployeeStatisticListBean</b>
 * <p>
 * 描述：在职列表数据
 */

public class EmployeeStatisticListBean implements Serializable {

    /**
     * The counts are text. Check for null and blank values before parsing, because each field
     * starts as null and the class never converts or validates what it stores.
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
