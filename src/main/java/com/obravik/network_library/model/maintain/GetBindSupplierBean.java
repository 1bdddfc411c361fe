/*
 * Pairs a string id with a supplier name. Both are null until set, and the setters store whatever
 * is passed without checks.
 */
package com.obravik.network_library.model.maintain;

import java.io.Serializable;

public class GetBindSupplierBean implements Serializable {
    private String id;
    private String supplierName;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
