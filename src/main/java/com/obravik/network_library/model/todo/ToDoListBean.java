/*
 * Carries one title string, read-only to callers since it has no setter.
 */
package com.obravik.network_library.model.todo;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class ToDoListBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
