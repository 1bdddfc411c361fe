/*
 * Holds one employee's attendance totals (absence, leave, on-duty, overtime and rest) plus the
 * employee's id, name, empWork and empWorkName. Every field is a String, so totals must be parsed
 * before use, and an unset total is null rather than 0. Each setter changes only its own field.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class GetRegisterStatisticListBean implements Serializable {

    private String absenceTotal;
    /**
     * empWork and empWorkName are stored independently, so changing one does not update the other.
     */
    private String empWork;
    private String empWorkName;
    private String employeeId;
    private String employeeName;
    /**
     * Each total is its own field. Nothing here computes one total from the others or checks that
     * they sum to any whole.
     */
    private String leaveTotal;
    private String onDutyTotal;
    /**
     * Adding these text totals directly concatenates them: "2" + "3" gives "23". Parse each value
     * first to get 5.
     */
    private String overtimeTotal;
    private String restTotal;

    public String getAbsenceTotal() {
        return absenceTotal;
    }

    public String getEmpWork() {
        return empWork;
    }

    public String getEmpWorkName() {
        return empWorkName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getLeaveTotal() {
        return leaveTotal;
    }

    public String getOnDutyTotal() {
        return onDutyTotal;
    }

    public String getOvertimeTotal() {
        return overtimeTotal;
    }

    public String getRestTotal() {
        return restTotal;
    }

    public void setAbsenceTotal(String absenceTotal) {
        this.absenceTotal = absenceTotal;
    }

    public void setEmpWork(String empWork) {
        this.empWork = empWork;
    }

    public void setEmpWorkName(String empWorkName) {
        this.empWorkName = empWorkName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setLeaveTotal(String leaveTotal) {
        this.leaveTotal = leaveTotal;
    }

    public void setOnDutyTotal(String onDutyTotal) {
        this.onDutyTotal = onDutyTotal;
    }

    public void setOvertimeTotal(String overtimeTotal) {
        this.overtimeTotal = overtimeTotal;
    }

    public void setRestTotal(String restTotal) {
        this.restTotal = restTotal;
    }
}
