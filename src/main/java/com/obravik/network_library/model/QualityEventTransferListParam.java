/*
 * Carries one role code, assigned through the setter and stored privately without any getter.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class QualityEventTransferListParam implements Serializable {
    private String roleCode;

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
