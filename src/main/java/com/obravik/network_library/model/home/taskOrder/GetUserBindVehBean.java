/*
 * Represents one vehicle bound to a user: a license, a vehicle id, and a selection flag that
 * starts false and can be toggled after loading.
 */
package com.obravik.network_library.model.home.taskOrder;

import java.io.Serializable;

public class GetUserBindVehBean implements Serializable {

    private String license;
    private String vehId;
    private boolean isSelect;

    public String getLicense() {
        return license;
    }

    public String getVehId() {
        return vehId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    /**
     * Prints only vehId and license, so two beans that differ only in their selection flag print
     * the same.
     */
    @Override
    public String toString() {
        return "GetUserBindVehBean{" +
                "vehId='" + vehId + '\'' +
                ", license='" + license + '\'' +
                '}';
    }
}
