/*
 * Holds a type key, a display name and an int count. The two Strings are initialised to non-null
 * values, and the count starts at 0.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class FacilityTabCountBean implements Serializable {

    /**
     * Because of these initialisers, calling String methods on an untouched instance does not
     * throw NullPointerException. A setter can still store null afterwards.
     */
    private String facilityType="";
    /**
     * facilityTypeCount is an int, so arithmetic on it needs no parsing, unlike the String count
     * in FacTypeCountListBean.
     */
    private int facilityTypeCount;
    private String facilityTypeName="";

    public String getFacilityType() {
        return facilityType;
    }

    public int getFacilityTypeCount() {
        return facilityTypeCount;
    }

    public String getFacilityTypeName() {
        return facilityTypeName;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFacilityTypeCount(int facilityTypeCount) {
        this.facilityTypeCount = facilityTypeCount;
    }

    public void setFacilityTypeName(String facilityTypeName) {
        this.facilityTypeName = facilityTypeName;
    }
}
