/*
 * Holds six vehicle status counts as strings, each starting empty, so a caller who needs a number
 * must parse the text and handle the empty case first, since Integer.parseInt("") throws
 * NumberFormatException. Unlike the other beans in this package it does not implement
 * Serializable, so it cannot be written with Java object serialization or passed where a
 * Serializable value is required.
 */
package com.obravik.network_library.model;

public class CarTabCountBean {

    /**
     * offlineCount :
     * onlineCount :
     * totalCount :
     * workCount :
     * repairCount :
     * noTerminalCount:0
     */

    private String offlineCount = "";
    private String onlineCount = "";
    private String totalCount = "";
    private String workCount = "";
    private String repairCount = "";
    private String noTerminalCount = "";

    public void setNoTerminalCount(String noTerminalCount) {
        this.noTerminalCount = noTerminalCount;
    }

    public String getNoTerminalCount() {

        return noTerminalCount;
    }

    public String getOfflineCount() {
        return offlineCount;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public String getRepairCount() {
        return repairCount;
    }

    /**
     * Each count is an independent string; nothing here checks that the separate counts add up to
     * totalCount.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public String getWorkCount() {
        return workCount;
    }

    public void setOfflineCount(String offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setRepairCount(String repairCount) {
        this.repairCount = repairCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setWorkCount(String workCount) {
        this.workCount = workCount;
    }
}
