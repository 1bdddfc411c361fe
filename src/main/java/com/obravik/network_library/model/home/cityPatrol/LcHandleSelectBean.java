/*
 * Holds a mutable key code, key name, phone and type, and treats two beans as equal whenever their
 * key codes match.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;
import java.util.Objects;

/**
 * 接口返回的数据模型
 */
public class LcHandleSelectBean implements Serializable {
    private String keyCode;
    private String keyName;
    private String phone;
    private String type;

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Ignores every other field: beans with code "A" but names "x" and "y" are equal, and two
     * beans with null codes are equal too.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LcHandleSelectBean && Objects.equals(keyCode, ((LcHandleSelectBean) o).keyCode);
    }

    /**
     * Hashes keyCode alone to stay consistent with equals; changing keyCode after adding the bean
     * to a HashSet breaks later lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(keyCode);
    }
}
