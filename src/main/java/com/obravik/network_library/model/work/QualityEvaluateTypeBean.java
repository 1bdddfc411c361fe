/*
 * Holds one evaluation type as a code and a display name, plus a selection flag. The flag starts
 * false and the name starts as an empty string, while the code stays null until setEvaluateType is
 * called.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class QualityEvaluateTypeBean implements Serializable {
    private String evaluateType;
    private String evaluateTypeName = "";
    private boolean isSelect;
    public String getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
