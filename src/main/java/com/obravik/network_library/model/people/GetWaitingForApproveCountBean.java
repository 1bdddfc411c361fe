/*
 * Carries one total kept as a String, not a number, so arithmetic needs parsing first.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetWaitingForApproveCountBean implements Serializable {
    private String total;

    public String getTotal() {
        return total;
    }
}
