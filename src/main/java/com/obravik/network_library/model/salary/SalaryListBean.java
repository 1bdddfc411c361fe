/*
 * Holds one row of the list that SalaryBean carries in its rows. It uses String for dates, ids and
 * amounts and int for totalEmp.
 */
package com.obravik.network_library.model.salary;

import java.io.Serializable;

public class SalaryListBean implements Serializable {
    /**
     * checkMonth and createDate are text, not date types, so sorting or comparing them as dates
     * requires the caller to parse them.
     */
    private String checkMonth;
    private String createDate;
    private String id;
    private String salaryPayNum;
    /**
     * totalEmp is an int that is 0 until set, while totalSalary is a String that stays null until
     * set. Nothing here ties either value to the rows of SalaryDetailsBean.
     */
    private int totalEmp;
    private String totalSalary;

    public String getCheckMonth() {
        return checkMonth;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getSalaryPayNum() {
        return salaryPayNum;
    }

    public int getTotalEmp() {
        return totalEmp;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public void setCheckMonth(String checkMonth) {
        this.checkMonth = checkMonth;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSalaryPayNum(String salaryPayNum) {
        this.salaryPayNum = salaryPayNum;
    }

    public void setTotalEmp(int totalEmp) {
        this.totalEmp = totalEmp;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }
}
