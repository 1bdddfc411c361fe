/*
 * Pairs a facility type value with its name as two mutable strings; both start as "" and hold that
 * value until a setter stores something else, null included.
 */
package com.obravik.network_library.model.facility;

import java.io.Serializable;

public class FacilityTypeBean implements Serializable {
    private String facilityType = "";
    private String facilityTypeName = "";

    public String getFacilityType() {
        return facilityType;
    }

    public String getFacilityTypeName() {
        return facilityTypeName;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFacilityTypeName(String facilityTypeName) {
        this.facilityTypeName = facilityTypeName;
    }
}
