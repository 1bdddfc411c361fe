/*
 * Carries a grid check flag and an out-of-grid clock limit; checkGrid is a boxed Boolean, so it
 * reads null when unset, and unboxing it then throws NullPointerException.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

public class CheckGridBean implements Serializable {

    private Boolean checkGrid;
    private String outGridClockLimit;

    public Boolean getCheckGrid() {
        return checkGrid;
    }

    public String getOutGridClockLimit() {
        return outGridClockLimit;
    }

    public void setCheckGrid(Boolean checkGrid) {
        this.checkGrid = checkGrid;
    }

    public void setOutGridClockLimit(String outGridClockLimit) {
        this.outGridClockLimit = outGridClockLimit;
    }
}
