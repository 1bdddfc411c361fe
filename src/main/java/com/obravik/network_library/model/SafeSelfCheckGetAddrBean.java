/*
 * Pairs a name with an id as two strings, created either empty or from both values at once.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SafeSelfCheckGetAddrBean implements Serializable {

    private String mainName;
    private String mainId;

    public SafeSelfCheckGetAddrBean() {
    }

    public String getMainId() {
        return mainId;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    /**
     * Takes the name first and the id second. Both are String, so swapped arguments still compile
     * and silently store the wrong values.
     */
    public SafeSelfCheckGetAddrBean(String mainName, String mainId) {
        this.mainName = mainName;
        this.mainId = mainId;
    }
}
