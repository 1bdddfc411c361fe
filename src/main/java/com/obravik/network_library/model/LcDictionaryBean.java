/*
 * Holds a dataType and a defaultValue, both strings, read through getters and null until set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class LcDictionaryBean implements Serializable {
    private String dataType;
    private String defaultValue;

    public String getDataType() {
        return dataType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
