/*
 * Reports one insert status flag; an unassigned flag reads false, the same as an explicit false.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class AddCustomerMenuMethodBean implements Serializable {
    private boolean insertStatus;

    public boolean isInsertStatus() {
        return insertStatus;
    }
}
