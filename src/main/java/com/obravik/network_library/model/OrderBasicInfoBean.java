/*
 * Pairs a name with a value; the name is fixed when the object is constructed, and only the value
 * can be replaced afterwards.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class OrderBasicInfoBean implements Serializable {
    private String name;
    private String value;

    public OrderBasicInfoBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
