/*
 * Pairs a code string with a description string as a serializable holder; both start empty and are
 * set through plain setters with no checks.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AccidentReasonBean implements Serializable {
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
