/*
 * Mutable tab entry with a name, a type and a bgShwo flag. bgShwo is a primitive boolean, so it
 * reads false until setBgShwo(true) is called.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class NoticeTabBean implements Serializable {
    private String name;
    private String type;
    private boolean bgShwo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isBgShwo() {
        return bgShwo;
    }

    /**
     * Overwrites the flag outright, so repeated calls simply keep the last value passed.
     */
    public void setBgShwo(boolean bgShwo) {
        this.bgShwo = bgShwo;
    }
}
