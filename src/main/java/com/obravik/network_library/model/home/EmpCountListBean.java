/*
 * Holds one group's attendance summary: a name, a jodType, counts for attendance, fieldwork, late,
 * leave, miss card, rest and total, an attendance rate, and the list of employee ids. Counts and
 * the rate are plain strings. Nothing checks that the parts add up to total or that the rate
 * matches attendance over total. Only jodType starts as ""; the rest start null.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.ArrayList;

public class EmpCountListBean implements Serializable {
    private String attendance;
    private String attendanceRate;
    /**
     * Declared as ArrayList rather than List, so setEmpIdList accepts only ArrayList instances.
     * The reference is stored and returned without copying.
     */
    private ArrayList<String> empIdList;
    private String fieldwork;
    /**
     * The "" default lasts until setJodType replaces it, possibly with null.
     */
    private String jodType = "";
    private String late;
    private String leave;
    private String missCard;
    private String name;
    private String rest;
    private String total;

    public String getAttendance() {
        return attendance;
    }

    public String getAttendanceRate() {
        return attendanceRate;
    }

    public ArrayList<String> getEmpIdList() {
        return empIdList;
    }

    public String getFieldwork() {
        return fieldwork;
    }

    public String getJodType() {
        return jodType;
    }

    public String getLate() {
        return late;
    }

    public String getLeave() {
        return leave;
    }

    public String getMissCard() {
        return missCard;
    }

    public String getName() {
        return name;
    }

    public String getRest() {
        return rest;
    }

    public String getTotal() {
        return total;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setAttendanceRate(String attendanceRate) {
        this.attendanceRate = attendanceRate;
    }

    public void setEmpIdList(ArrayList<String> empIdList) {
        this.empIdList = empIdList;
    }

    public void setFieldwork(String fieldwork) {
        this.fieldwork = fieldwork;
    }

    public void setJodType(String jodType) {
        this.jodType = jodType;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setMissCard(String missCard) {
        this.missCard = missCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
