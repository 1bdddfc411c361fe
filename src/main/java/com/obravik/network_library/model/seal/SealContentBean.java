/*
 * Carries a single name string that callers can read but not set.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class SealContentBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
