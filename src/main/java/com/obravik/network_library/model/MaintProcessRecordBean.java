/*
 * Holds one id string with a setter and a getter. The getter returns whatever was last set, or
 * null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class MaintProcessRecordBean implements Serializable {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
