/*
 * Carries a list of AuditUserBean rows with a total kept as text. Both start null and are only
 * stored and returned, so nothing checks that total matches rows.size().
 */
package com.obravik.network_library.model.maintain;

import com.obravik.network_library.model.AuditUserBean;

import java.io.Serializable;
import java.util.List;

public class AcceptVehTransferListBean implements Serializable {
    private List<AuditUserBean> rows;
    private String total;

    public List<AuditUserBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<AuditUserBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
