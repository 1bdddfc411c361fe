/*
 * Holds a garbage type value and its name as two mutable strings with plain getters and setters;
 * both start null, and the class adds no checks or conversion.
 */
package com.obravik.network_library.model.garbage;

import java.io.Serializable;

public class SelectGarbageTypeBean implements Serializable {

    private String garbageType;
    private String garbageTypeName;

    public String getGarbageType() {
        return garbageType;
    }

    public String getGarbageTypeName() {
        return garbageTypeName;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public void setGarbageTypeName(String garbageTypeName) {
        this.garbageTypeName = garbageTypeName;
    }
}
