/*
 * Pairs an sdCode with an sdDesc string; both start as "", so they read as empty rather than null
 * until a setter stores another value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class InsuranceTypeBean implements Serializable{

    private String sdCode = "";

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
