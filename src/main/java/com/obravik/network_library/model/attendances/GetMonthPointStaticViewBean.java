/*
 * Holds a month's attendance summary as ten counts, each stored as a String rather than a number.
 * The bean only stores and returns them and computes no totals. Nothing ties the figures together,
 * so shallPointCountNum, pointCountNum and unPointCountNum, for example, are independent values
 * set by whoever fills the object.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class GetMonthPointStaticViewBean implements Serializable {
    /**
     * Each count stays null until it is set. A caller that needs arithmetic must parse the value:
     * Integer.parseInt("12") gives 12, but null or non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    private String absentNum;
    private String holidayNum;
    private String overtimeNum;
    /**
     * Two families of figures sit side by side, the ...CountNum fields and the ...EmpNum fields.
     * Each is set separately, and none is derived from another here.
     */
    private String pointCountNum;
    private String pointEmpNum;
    private String restNum;
    private String shallPointCountNum;
    private String shallPointEmpNum;
    private String unPointCountNum;
    private String unPointEmpNum;

    public String getAbsentNum() {
        return this.absentNum;
    }

    public String getHolidayNum() {
        return this.holidayNum;
    }

    public String getOvertimeNum() {
        return this.overtimeNum;
    }

    public String getPointCountNum() {
        return this.pointCountNum;
    }

    public String getPointEmpNum() {
        return this.pointEmpNum;
    }

    public String getRestNum() {
        return this.restNum;
    }

    public String getShallPointCountNum() {
        return this.shallPointCountNum;
    }

    public String getShallPointEmpNum() {
        return this.shallPointEmpNum;
    }

    public String getUnPointCountNum() {
        return this.unPointCountNum;
    }

    public String getUnPointEmpNum() {
        return this.unPointEmpNum;
    }

    public void setAbsentNum(String absentNum) {
        this.absentNum = absentNum;
    }

    public void setHolidayNum(String holidayNum) {
        this.holidayNum = holidayNum;
    }

    public void setOvertimeNum(String overtimeNum) {
        this.overtimeNum = overtimeNum;
    }

    public void setPointCountNum(String pointCountNum) {
        this.pointCountNum = pointCountNum;
    }

    public void setPointEmpNum(String pointEmpNum) {
        this.pointEmpNum = pointEmpNum;
    }

    public void setRestNum(String restNum) {
        this.restNum = restNum;
    }

    public void setShallPointCountNum(String shallPointCountNum) {
        this.shallPointCountNum = shallPointCountNum;
    }

    public void setShallPointEmpNum(String shallPointEmpNum) {
        this.shallPointEmpNum = shallPointEmpNum;
    }

    public void setUnPointCountNum(String unPointCountNum) {
        this.unPointCountNum = unPointCountNum;
    }

    public void setUnPointEmpNum(String unPointEmpNum) {
        this.unPointEmpNum = unPointEmpNum;
    }
}
