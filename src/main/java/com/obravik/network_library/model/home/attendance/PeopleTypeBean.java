/*
 * Pairs a type name with leave and rest values, all three stored as Strings with plain accessors.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;

public class PeopleTypeBean implements Serializable {
    /**
     * leave : string
     * rest : string
     * typeName : string
     */

    private String leave;
    /**
     * Stays null until setRest runs, so callers reading a count from it must parse it and
     * null-check it.
     */
    private String rest;
    private String typeName;

    public String getLeave() {
        return leave;
    }

    public String getRest() {
        return rest;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
