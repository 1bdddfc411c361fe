/*
 * Wraps the id passed to its constructor. The field has no setter, so the id is fixed once the
 * object is built.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 修改维修工单的请求参数(以JSON放进 maintainParam)
 */
public class MaintModifyBean implements Serializable {
    private String id;

    public MaintModifyBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
