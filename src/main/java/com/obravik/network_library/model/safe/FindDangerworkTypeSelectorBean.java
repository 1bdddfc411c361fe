/*
 * Pairs a dictionary code with its display name for a job type selector; the accessors keep the
 * field spelling dicDateName.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

public class FindDangerworkTypeSelectorBean implements Serializable {

    private String dicDataCode;
    private String dicDateName;

    public String getDicDataCode() {
        return dicDataCode;
    }

    public String getDicDateName() {
        return dicDateName;
    }

    public void setDicDataCode(String dicDataCode) {
        this.dicDataCode = dicDataCode;
    }

    public void setDicDateName(String dicDateName) {
        this.dicDateName = dicDateName;
    }
}
