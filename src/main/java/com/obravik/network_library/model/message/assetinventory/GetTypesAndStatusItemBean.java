/*
 * Pairs a code with a name as strings with no setters, both null until deserialization or
 * reflection fills them.
 */
package com.obravik.network_library.model.message.assetinventory;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GetTypesAndStatusItemBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
