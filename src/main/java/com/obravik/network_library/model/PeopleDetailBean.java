/*
 * Exposes a name and a value that have no setters or constructor arguments, so both stay null
 * unless deserialization or reflection fills them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class PeopleDetailBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
