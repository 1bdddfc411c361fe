/*
 * Holds an sdCode and sdDesc string pair with no defaults, so both getters return null until set;
 * EntryContractBodyBean has the same shape.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class EntryContractTypeBean implements Serializable {

    private String sdCode;
    private String sdDesc;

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
