/*
 * Holds one employee's monthly overtime total: hours and salary for the month as Strings, plus
 * employee id, photo URL, work number and user name, all null until set.
 */
package com.obravik.network_library.model.attendances;

/**
 * Unlike the other beans in this package, it does not implement Serializable. ObjectOutputStream
 * throws NotSerializableException when it writes an instance, including one held as an element of
 * a list being serialized.
 */
public class PersonOvertimeTotalSalaryListBean {

    private String hourMonth;
    private String salaryMonth;
    private String employeeId;
    private String photoUrl;
    private String workNo;
    private String userName;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getHourMonth() {
        return hourMonth;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSalaryMonth() {
        return salaryMonth;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setHourMonth(String hourMonth) {
        this.hourMonth = hourMonth;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSalaryMonth(String salaryMonth) {
        this.salaryMonth = salaryMonth;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
