/*
 * Holds attendance summary figures for one organisation, identified by orgId and orgName, as nine
 * String fields with getters and setters. It repeats the count fields of
 * GetMonthPointStaticViewBean except the ...EmpNum ones and, like that class, computes nothing
 * from them.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class GetOrgRegisterStaticListBean implements Serializable {
    private String absentNum;
    private String holidayNum;
    /**
     * orgId is a String here, as it is in GetMonthUnPointDayListBean and
     * NewGetRegisterStatusCountBean. Comparing ids across these beans is therefore a string
     * comparison, and none of them trims or normalises the value.
     */
    private String orgId;
    private String orgName;
    private String overtimeNum;
    /**
     * All counts start as null, so a row built without them hands null to whoever reads it.
     */
    private String pointCountNum;
    private String restNum;
    private String shallPointCountNum;
    private String unPointCountNum;

    public String getAbsentNum() {
        return this.absentNum;
    }

    public String getHolidayNum() {
        return this.holidayNum;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getOvertimeNum() {
        return this.overtimeNum;
    }

    public String getPointCountNum() {
        return this.pointCountNum;
    }

    public String getRestNum() {
        return this.restNum;
    }

    public String getShallPointCountNum() {
        return this.shallPointCountNum;
    }

    public String getUnPointCountNum() {
        return this.unPointCountNum;
    }

    public void setAbsentNum(String absentNum) {
        this.absentNum = absentNum;
    }

    public void setHolidayNum(String holidayNum) {
        this.holidayNum = holidayNum;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOvertimeNum(String overtimeNum) {
        this.overtimeNum = overtimeNum;
    }

    public void setPointCountNum(String pointCountNum) {
        this.pointCountNum = pointCountNum;
    }

    public void setRestNum(String restNum) {
        this.restNum = restNum;
    }

    public void setShallPointCountNum(String shallPointCountNum) {
        this.shallPointCountNum = shallPointCountNum;
    }

    public void setUnPointCountNum(String unPointCountNum) {
        this.unPointCountNum = unPointCountNum;
    }
}
