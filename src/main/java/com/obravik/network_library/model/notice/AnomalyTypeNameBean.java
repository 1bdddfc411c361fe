/*
 * Pairs an anomaly type code with its display name, stored and returned unchanged through
 * accessors. Both fields are null until their setters run.
 */
package com.obravik.network_library.model.notice;

import java.io.Serializable;

public class AnomalyTypeNameBean implements Serializable {
    private String anomalyType;
    private String anomalyTypeName;

    public String getAnomalyType() {
        return anomalyType;
    }

    public String getAnomalyTypeName() {
        return anomalyTypeName;
    }

    public void setAnomalyType(String anomalyType) {
        this.anomalyType = anomalyType;
    }

    public void setAnomalyTypeName(String anomalyTypeName) {
        this.anomalyTypeName = anomalyTypeName;
    }
}
