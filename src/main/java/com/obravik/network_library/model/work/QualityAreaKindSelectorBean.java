/*
 * Represents one choice of area kind in a selectable list: the kind code, its name, and whether it
 * is selected. isSelect is a primitive boolean, so it starts as false and cannot be null.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class QualityAreaKindSelectorBean implements Serializable {

    private String qualityAreaKind;
    private String qualityAreaKindName;
    private boolean isSelect;//是否选择

    public String getQualityAreaKind() {
        return qualityAreaKind;
    }

    public String getQualityAreaKindName() {
        return qualityAreaKindName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setQualityAreaKind(String qualityAreaKind) {
        this.qualityAreaKind = qualityAreaKind;
    }

    public void setQualityAreaKindName(String qualityAreaKindName) {
        this.qualityAreaKindName = qualityAreaKindName;
    }

    /**
     * Named setSelect and isSelect, so bean-style tools that derive property names from getters
     * and setters see a property called select, not isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
