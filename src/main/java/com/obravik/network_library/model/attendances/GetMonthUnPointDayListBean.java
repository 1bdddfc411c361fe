/*
 * Holds one row keyed by organisation and date, made of orgId, orgName, registerDate and two
 * counts (empCount and unPointCount), all strings with plain accessors.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class GetMonthUnPointDayListBean implements Serializable {
    /**
     * The counts are text and start as null. Parse them before comparing, because string order
     * puts "10" before "9".
     */
    private String empCount;
    private String orgId;
    private String orgName;
    private String registerDate;
    private String unPointCount;

    public String getEmpCount() {
        return this.empCount;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getRegisterDate() {
        return this.registerDate;
    }

    public String getUnPointCount() {
        return this.unPointCount;
    }

    public void setEmpCount(String empCount) {
        this.empCount = empCount;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setUnPointCount(String unPointCount) {
        this.unPointCount = unPointCount;
    }
}
