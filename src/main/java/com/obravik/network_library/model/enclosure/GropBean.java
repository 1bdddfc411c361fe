/*
 * Holds a mutable id, vehGroupId, name and integer tag, each set independently with no validation.
 */
package com.obravik.network_library.model.enclosure;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class GropBean implements Serializable {
    private String id;
    /**
     * Primitive int, so it reads 0 until setTag is called, and callers cannot tell an unset tag
     * from one set to 0.
     */
    private int tag;
    private String vehGroupId;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
