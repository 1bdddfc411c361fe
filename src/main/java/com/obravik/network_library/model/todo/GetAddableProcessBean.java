/*
 * Pairs an access code with an access name as two independent strings, each with a getter and
 * setter; both start null.
 */
package com.obravik.network_library.model.todo;

import java.io.Serializable;

public class GetAddableProcessBean implements Serializable {

    private String accessCode;
    private String accessName;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, e.g. accessCode='null'.
        return "GetAddableProcessBean{" +
                "accessCode='" + accessCode + '\'' +
                ", accessName='" + accessName + '\'' +
                '}';
    }
}
