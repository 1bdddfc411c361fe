/*
 * Holds six cost figures as strings, with hand-written getters and setters and a Lombok
 * no-argument constructor.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class MaintainBeans implements Serializable {




    /**
     * Each cost starts as an empty string, so the getters return "" rather than null on a fresh
     * instance; the setters store whatever they receive, so null can still be set.
     */
    private String otherCost="";
    private String serviceCost="";
    private String maintenanceCost="";
    private String unSettlementCost="";
    private String settlementCost="";
    private String takeCost="";


    /**
     * The getters and setters only read or assign their field; no parsing, formatting or totalling
     * of costs happens here.
     */
    public String getMaintenanceCost() {
        return maintenanceCost;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public String getSettlementCost() {
        return settlementCost;
    }

    public String getTakeCost() {
        return takeCost;
    }

    public String getUnSettlementCost() {
        return unSettlementCost;
    }

    public void setMaintenanceCost(String maintenanceCost) {
        this.maintenanceCost = maintenanceCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public void setSettlementCost(String settlementCost) {
        this.settlementCost = settlementCost;
    }

    public void setTakeCost(String takeCost) {
        this.takeCost = takeCost;
    }

    public void setUnSettlementCost(String unSettlementCost) {
        this.unSettlementCost = unSettlementCost;
    }
}
