/*
 * Holds two count values, rejectCount and stayCount, as strings in a serializable holder; each
 * getter returns what its setter last stored, and null before any set.
 */
package com.obravik.network_library.model.home.maintenance;

import java.io.Serializable;

public class GetMarkCountBean implements Serializable {

    private String rejectCount;
    private String stayCount;

    public String getRejectCount() {
        return rejectCount;
    }

    public String getStayCount() {
        return stayCount;
    }

    public void setRejectCount(String rejectCount) {
        this.rejectCount = rejectCount;
    }

    public void setStayCount(String stayCount) {
        this.stayCount = stayCount;
    }
}
