/*
 * Pairs an arrive state code with its display name; both are Strings that are set and read
 * independently, so nothing keeps them consistent with each other.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

public class ArriveStateInfoBean implements Serializable {
    private String arriveState;
    private String arriveStateName;

    public String getArriveState() {
        return arriveState;
    }

    public String getArriveStateName() {
        return arriveStateName;
    }

    public void setArriveState(String arriveState) {
        this.arriveState = arriveState;
    }

    public void setArriveStateName(String arriveStateName) {
        this.arriveStateName = arriveStateName;
    }
}
