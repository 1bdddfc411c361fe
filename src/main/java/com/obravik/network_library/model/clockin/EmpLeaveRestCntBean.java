/*
 * Carries two text values, leave and rest; both start as null, and any counting with them requires
 * parsing first.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

public class EmpLeaveRestCntBean implements Serializable {
    private String leave;
    private String rest;

    public String getLeave() {
        return leave;
    }

    public String getRest() {
        return rest;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }
}
