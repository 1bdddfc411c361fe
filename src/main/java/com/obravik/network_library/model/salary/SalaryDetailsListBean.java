/*
 * Holds one person's row of text and int fields, plus one label that is computed from userGender
 * on each call.
 */
package com.obravik.network_library.model.salary;

import java.io.Serializable;

public class SalaryDetailsListBean implements Serializable {
    private String empName;
    private String totalActualSalary;
    private String totalCost;
    private int userAge;
    /**
     * userGender is an int, so an object never given a gender holds 0.
     */
    private int userGender;
    private String userRankName;

    public String getEmpName() {
        return empName;
    }

    /**
     * getSex has no field of its own. It maps 0 to "女" and every other value to "男", so 1, 2 or -1
     * all give "男", and an unset gender, being 0, gives "女".
     */
    public String getSex() {
        return userGender == 0 ? "女" : "男";
    }

    public String getTotalActualSalary() {
        return totalActualSalary;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public int getUserAge() {
        return userAge;
    }

    public int getUserGender() {
        return userGender;
    }

    public String getUserRankName() {
        return userRankName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setTotalActualSalary(String totalActualSalary) {
        this.totalActualSalary = totalActualSalary;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public void setUserRankName(String userRankName) {
        this.userRankName = userRankName;
    }
}
