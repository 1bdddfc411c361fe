/*
 * Pairs an overtime type code and display name with a default marker, in a Serializable bean whose
 * fields start as "", "" and false.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OvertimeTypeBean implements Serializable {
    private String overtimeTypeCode = "";
    private String overtimeTypeName = "";
    /**
     * Boxed Boolean starting at false; because setDefaultFlag accepts null, getDefaultFlag can
     * then return null, and unboxing that result in a boolean context throws NullPointerException.
     */
    private Boolean defaultFlag = false;

    public Boolean getDefaultFlag() {
        return defaultFlag;
    }

    public String getOvertimeTypeCode() {
        return overtimeTypeCode;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setOvertimeTypeCode(String overtimeTypeCode) {
        this.overtimeTypeCode = overtimeTypeCode;
    }

    public void setOvertimeTypeName(String overtimeTypeName) {
        this.overtimeTypeName = overtimeTypeName;
    }
}
