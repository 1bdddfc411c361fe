/*
 * Holds a type key, a text count and a display name, together with a checked flag that starts
 * false. The flag changes only through setChecked, and nothing here relates it to the other three
 * values.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class FacTypeCountListBean implements Serializable {

    private String facilityType;
    /**
     * facilityTypeCount is a String here but an int in FacilityTabCountBean. Moving a value
     * between them needs Integer.parseInt one way and String.valueOf the other.
     */
    private String facilityTypeCount;
    private String facilityTypeName;
    /**
     * checked defaults to false until setChecked(true) is called.
     */
    private boolean checked;

    public String getFacilityType() {
        return facilityType;
    }

    public String getFacilityTypeCount() {
        return facilityTypeCount;
    }

    public String getFacilityTypeName() {
        return facilityTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFacilityTypeCount(String facilityTypeCount) {
        this.facilityTypeCount = facilityTypeCount;
    }

    public void setFacilityTypeName(String facilityTypeName) {
        this.facilityTypeName = facilityTypeName;
    }
}
