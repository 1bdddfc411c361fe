/*
 * Carries three oil totals, for added cost, added volume and cost discount, as strings that start
 * as null and are set only through setters.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class DriverVehOilCountBean implements Serializable {
    /**
     * Totals are Strings, so summing or formatting them needs the caller to parse them and to
     * handle null or non-numeric text.
     */
    private String totalOilAddCost;
    private String totalOilAddVolume;
    private String totalOilCostDiscount;

    public String getTotalOilAddCost() {
        return totalOilAddCost;
    }

    public String getTotalOilAddVolume() {
        return totalOilAddVolume;
    }

    public String getTotalOilCostDiscount() {
        return totalOilCostDiscount;
    }

    public void setTotalOilAddCost(String totalOilAddCost) {
        this.totalOilAddCost = totalOilAddCost;
    }

    public void setTotalOilAddVolume(String totalOilAddVolume) {
        this.totalOilAddVolume = totalOilAddVolume;
    }

    public void setTotalOilCostDiscount(String totalOilCostDiscount) {
        this.totalOilCostDiscount = totalOilCostDiscount;
    }
}
