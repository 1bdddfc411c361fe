/*
 * Holds one maintenance list entry as six strings: id, cost, type code and name, processId and
 * vbiLicense, each set and returned unchanged.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class MaintainListsBean implements Serializable {
    private String id;
    /**
     * Cost is text, so totals need parsing; Double.parseDouble throws NullPointerException on null
     * and NumberFormatException on an empty string.
     */
    private String maintainCost;
    private String maintainType;
    private String maintainTypeName;
    /**
     * processId is only a string; the class does not link this entry to any process object.
     */
    private String processId;
    private String vbiLicense;

    public String getId() {
        return id;
    }

    public String getMaintainCost() {
        return maintainCost;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public String getMaintainTypeName() {
        return maintainTypeName;
    }

    public String getProcessId() {
        return processId;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaintainCost(String maintainCost) {
        this.maintainCost = maintainCost;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public void setMaintainTypeName(String maintainTypeName) {
        this.maintainTypeName = maintainTypeName;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }


}
