/*
 * Holds one vehicle group's id, name and count as text, with a checked flag that starts false and
 * changes only through setChecked.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class GroupVehCountListBean implements Serializable {

    /**
     * vehCount is a String that is null until set, so it must be parsed before any arithmetic or
     * comparison by size.
     */
    private String vehCount;
    private String vehGroupId;
    private String vehGroupName;
    /**
     * checked is kept alongside the received values and is not derived from any of them.
     */
    private boolean checked;

    public String getVehCount() {
        return vehCount;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setVehCount(String vehCount) {
        this.vehCount = vehCount;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }
}
