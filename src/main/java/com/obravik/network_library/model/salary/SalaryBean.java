/*
 * Wraps one page of SalaryListBean rows with an int total. total is stored separately, so it need
 * not equal rows.size(), and rows starts as null.
 */
package com.obravik.network_library.model.salary;

import java.io.Serializable;
import java.util.List;

public class SalaryBean implements Serializable {
    private List<SalaryListBean> rows;
    private int total;

    public List<SalaryListBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<SalaryListBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
