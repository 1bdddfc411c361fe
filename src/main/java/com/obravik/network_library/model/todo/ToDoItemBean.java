/*
 * Holds one propName and propValue pair, both read-only strings with no setters.
 */
package com.obravik.network_library.model.todo;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class ToDoItemBean implements Serializable {
    private String propName;
    private String propValue;

    public String getPropName() {
        return propName;
    }

    public String getPropValue() {
        return propValue;
    }
}
