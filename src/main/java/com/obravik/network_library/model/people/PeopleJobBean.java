/*
 * Holds one entry of a list: a work code, its display name, a sort-letter string and a selection
 * flag. The two work strings start as "", sortLetters starts as null and the flag starts false.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>PeopleJobBean</b>
 * <p>
 * 描述：岗位人员列表Bean
 */

public class PeopleJobBean implements Serializable {

    private String empWork = "";
    /**
     * Unlike the other strings, this field has no initializer and stays null until setSortLetters
     * is called. Comparators that sort by it must handle null.
     */
    private String sortLetters;
    private String empWorkName = "";
    private boolean isSelect;

    public String getEmpWork() {
        return empWork;
    }

    public String getEmpWorkName() {
        return empWorkName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEmpWork(String empWork) {
        this.empWork = empWork;
    }

    public void setEmpWorkName(String empWorkName) {
        this.empWorkName = empWorkName;
    }

    /**
     * The parameter is named select, while the field is isSelect. The assignment needs no this
     * prefix because the names differ.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
