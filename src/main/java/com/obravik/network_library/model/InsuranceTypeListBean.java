/*
 * Holds an insurance type code and name together with an isSelect flag that defaults to false, all
 * stored and returned unchanged.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class InsuranceTypeListBean implements Serializable {

    private boolean isSelect;

    /**
     * Unlike the fields of InsuranceTypeBean, these strings have no initializer and read as null
     * until set.
     */
    private String insuranceType;

    private String insuranceTypeName;


    public String getInsuranceType() {
        return insuranceType;
    }

    public String getInsuranceTypeName() {
        return insuranceTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public void setInsuranceTypeName(String insuranceTypeName) {
        this.insuranceTypeName = insuranceTypeName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
