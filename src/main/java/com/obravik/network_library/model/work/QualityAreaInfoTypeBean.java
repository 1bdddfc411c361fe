/*
 * Pairs an evaluation type code with its display name, both Strings read and written through plain
 * accessors.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class QualityAreaInfoTypeBean implements Serializable {

    private String evaluateType;
    private String evaluateTypeName;

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }
}
