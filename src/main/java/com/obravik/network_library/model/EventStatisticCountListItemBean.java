/*
 * Holds one entry of a per-type count: a type key, its display name, and an int count that reads 0
 * until set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class EventStatisticCountListItemBean implements Serializable {

    private int count;
    /**
     * evaluateType is a String here but an int in EventStatisticListBean, so matching the two
     * needs a conversion such as Integer.parseInt.
     */
    private String evaluateType;
    private String evaluateTypeName;

    public int getCount() {
        return count;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }
}
