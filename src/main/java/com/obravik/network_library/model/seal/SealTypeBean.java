/*
 * Pairs a code with a description, plus a default-value marker, as three mutable String properties
 * with plain accessors.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

public class SealTypeBean implements Serializable {

    private String sdCode;
    private String sdDesc;
    /**
     * Unlike the other two fields this starts as an empty string, so its getter returns non-null
     * until a setter passes null.
     */
    private String defaultValue = "";//是否默认值


    public String getDefaultValue() {
        return defaultValue;
    }

    public String getSdCode() {
        return sdCode;
    }

    public String getSdDesc() {
        return sdDesc;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setSdCode(String sdCode) {
        this.sdCode = sdCode;
    }

    public void setSdDesc(String sdDesc) {
        this.sdDesc = sdDesc;
    }
}
