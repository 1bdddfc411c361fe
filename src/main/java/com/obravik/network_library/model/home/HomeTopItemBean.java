/*
 * Exposes one string value with no setter, null until deserialization or reflection fills it.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class HomeTopItemBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
