/*
 * Holds a supplier code and a supplier name, both freely readable and writable with no checks, so
 * null or empty values are kept exactly as given.
 */
package com.obravik.network_library.model.manage;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class SupplierInfoListBean implements Serializable {
    private String supplierCode;
    private String supplierName;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
