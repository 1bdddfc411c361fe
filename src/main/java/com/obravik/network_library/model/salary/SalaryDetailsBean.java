/*
 * Same shape as SalaryBean, but holds SalaryDetailsListBean rows. The int total is kept apart from
 * the list, and the list is null until set and is stored without copying.
 */
package com.obravik.network_library.model.salary;

import java.io.Serializable;
import java.util.List;

public class SalaryDetailsBean implements Serializable {
    private List<SalaryDetailsListBean> rows;
    private int total;

    public List<SalaryDetailsListBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<SalaryDetailsListBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
