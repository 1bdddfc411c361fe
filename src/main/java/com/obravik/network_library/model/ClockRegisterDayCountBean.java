/*
 * Holds three daily totals and the date they were searched for as Serializable text fields; all
 * four start as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * {"empNotPointOrgTotal":2,"empPointedOrgTotal":4,"empRegisterPointOrgTotal":3,"searchDate":"2018-07-04"}
 */

public class ClockRegisterDayCountBean implements Serializable {

    /**
     * The totals are strings, so adding them needs Integer.parseInt on each and a null check
     * first; nothing here checks that the totals are consistent with one another.
     */
    private String empNotPointOrgTotal;
    private String empPointedOrgTotal;
    private String empRegisterPointOrgTotal;
    /**
     * searchDate is kept as plain text; nothing parses it or validates its format.
     */
    private String searchDate;

    public String getEmpNotPointOrgTotal() {
        return empNotPointOrgTotal;
    }

    public String getEmpPointedOrgTotal() {
        return empPointedOrgTotal;
    }

    public String getEmpRegisterPointOrgTotal() {
        return empRegisterPointOrgTotal;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setEmpNotPointOrgTotal(String empNotPointOrgTotal) {
        this.empNotPointOrgTotal = empNotPointOrgTotal;
    }

    public void setEmpPointedOrgTotal(String empPointedOrgTotal) {
        this.empPointedOrgTotal = empPointedOrgTotal;
    }

    public void setEmpRegisterPointOrgTotal(String empRegisterPointOrgTotal) {
        this.empRegisterPointOrgTotal = empRegisterPointOrgTotal;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
