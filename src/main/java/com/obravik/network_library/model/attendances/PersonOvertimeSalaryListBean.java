/*
 * Holds one overtime record for an employee: date, duration, type name and salary, all as Strings
 * that start null, with plain getters and setters and no logic between them.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class PersonOvertimeSalaryListBean implements Serializable {

    /**
     * Duration and salary are text, so any arithmetic needs parsing first, and parsing fails on
     * null or non-numeric values.
     */
    private String overTimeDuration;
    private String overtimeDate;
    private String salary;
    private String employeeId;
    private String overtimeTypeName;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getOverTimeDuration() {
        return overTimeDuration;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }

    public String getSalary() {
        return salary;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setOverTimeDuration(String overTimeDuration) {
        this.overTimeDuration = overTimeDuration;
    }

    public void setOvertimeDate(String overtimeDate) {
        this.overtimeDate = overtimeDate;
    }

    public void setOvertimeTypeName(String overtimeTypeName) {
        this.overtimeTypeName = overtimeTypeName;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
