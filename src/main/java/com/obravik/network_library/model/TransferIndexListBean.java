/*
 * Holds one record of transfer figures for a work date as a serializable bean, with getters and
 * setters and no logic between them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class TransferIndexListBean implements Serializable {

    /**
     * compareRate and workDate start as empty strings, so a new bean returns non-null text until a
     * setter stores null; the three numeric fields start at zero.
     */
    private String compareRate = "";
    private int totalFrequency;
    private double transferMileage;
    private double turnTraffic;
    private String workDate = "";

    public String getCompareRate() {
        return compareRate;
    }

    public int getTotalFrequency() {
        return totalFrequency;
    }

    public double getTransferMileage() {
        return transferMileage;
    }

    public double getTurnTraffic() {
        return turnTraffic;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setCompareRate(String compareRate) {
        this.compareRate = compareRate;
    }

    public void setTotalFrequency(int totalFrequency) {
        this.totalFrequency = totalFrequency;
    }

    public void setTransferMileage(double transferMileage) {
        this.transferMileage = transferMileage;
    }

    public void setTurnTraffic(double turnTraffic) {
        this.turnTraffic = turnTraffic;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
