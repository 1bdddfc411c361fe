/*
 * Carries six report figures as plain strings: online, offline, attendance, work, in-repair and
 * total. Each has a get/set pair, and nothing is derived, so total is whatever was set and is not
 * computed from the other five.
 */
package com.obravik.network_library.model;

public class VmReportBean {
    /**
     * All six fields start as null, unlike the "" defaults used elsewhere in this package. Because
     * they are strings, any arithmetic on them needs parsing first. Unlike most beans here, this
     * class is not Serializable.
     */
    private String onLine;
    private String offLine;
    private String attendance;
    private String work;
    private String inRepair;
    private String total;

    public String getAttendance() {
        return attendance;
    }

    public String getInRepair() {
        return inRepair;
    }

    public String getOffLine() {
        return offLine;
    }

    public String getOnLine() {
        return onLine;
    }

    public String getTotal() {
        return total;
    }

    public String getWork() {
        return work;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public void setInRepair(String inRepair) {
        this.inRepair = inRepair;
    }

    public void setOffLine(String offLine) {
        this.offLine = offLine;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
