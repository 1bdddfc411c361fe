/*
 * Holds one person's name, id and phone number as Strings that default to empty. It also holds a
 * sortLetters key and a selection flag, neither of which is given a default.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class DriversBean implements Serializable{

    /**
     * empName : 姓名
     * id : id
     * phoneNum : 电话
     */

    private String empName = "";
    private String id = "";
    private String phoneNum = "";
    /**
     * Unlike the other Strings it has no initializer, so it is null until setSortLetters runs.
     */
    private String sortLetters;
    private boolean isSelect;

    /**
     * The is/set pair makes bean tools see a property named select, while the field is isSelect.
     * It starts as false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
