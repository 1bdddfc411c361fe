/*
 * Pairs a handling-type code with its description. Both start as empty strings, so the getters
 * return non-null text until a setter stores null, and setting one never changes the other.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AlarmRecordHandleTypeBean implements Serializable {
    /** 类型CODE */
    private String sdCode = "";
    /** 类型名称 */
    private String sdDesc = "";

    public String getSdCode() {
        return sdCode;
    }

    public String getSdDesc() {
        return sdDesc;
    }

    public void setSdCode(String sdCode) {
        this.sdCode = sdCode;
    }

    public void setSdDesc(String sdDesc) {
        this.sdDesc = sdDesc;
    }
}
