/*
 * Holds one day's attendance summary for one person: a date, a flag, two duty counts and a person
 * id, all Strings that default to empty. Each accessor only reads or overwrites its own field.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class EmpMonthAttendanceListBean implements Serializable {

    /**
     * attendanceDate : yyyy-MM-dd
     * attendanceFlag : 考勤标记 1正常 2异常
     * dutyCount : 排班人数
     * empDutyCount : 排班人数
     * empId : 人员id
     */


    private String attendanceDate = "";
    private String attendanceFlag = "";
    /**
     * dutyCount and empDutyCount are separate fields set independently. Both are text, so
     * comparing them numerically needs parsing, since "10".compareTo("9") is negative when
     * compared as strings.
     */
    private String dutyCount = "";
    private String empDutyCount = "";
    private String empId = "";

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public String getAttendanceFlag() {
        return attendanceFlag;
    }

    public void setAttendanceFlag(String attendanceFlag) {
        this.attendanceFlag = attendanceFlag;
    }

    public String getDutyCount() {
        return dutyCount;
    }

    public void setDutyCount(String dutyCount) {
        this.dutyCount = dutyCount;
    }

    public String getEmpDutyCount() {
        return empDutyCount;
    }

    public void setEmpDutyCount(String empDutyCount) {
        this.empDutyCount = empDutyCount;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
