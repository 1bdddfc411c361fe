/*
 * Holds four count values as strings in a serializable object with plain getters and setters and
 * no logic; each field is null until set.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

public class MyPendingCountBean implements Serializable {
    /**
     * excepCount : 0
     * dealedCount : 334
     * allCount : 360
     * waitingCount : 26
     */

    private String excepCount;
    /**
     * The counts are text, so arithmetic needs parsing first: Integer.parseInt("26") gives 26,
     * while null or non-numeric text makes it throw NumberFormatException.
     */
    private String dealedCount;
    private String allCount;
    private String waitingCount;

    public String getExcepCount() {
        return excepCount;
    }

    public String getDealedCount() {
        return dealedCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public String getWaitingCount() {
        return waitingCount;
    }

    public void setExcepCount(String excepCount) {
        this.excepCount = excepCount;
    }

    public void setDealedCount(String dealedCount) {
        this.dealedCount = dealedCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public void setWaitingCount(String waitingCount) {
        this.waitingCount = waitingCount;
    }
}
