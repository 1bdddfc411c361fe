/*
 * Pairs a subsystem code and name with a selection flag in a serializable object. It can be built
 * empty or from a code and a name.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SubsystemBean implements Serializable {
    private boolean select;
    private String subsystemCode;
    private String subsystemName;

    public SubsystemBean() {
        this.subsystemCode = "";
        this.subsystemName = "";
    }

    /**
     * A boolean getter with a get prefix rather than is; JavaBeans accepts both. select starts
     * false whichever constructor is used.
     */
    public boolean getSelect() {
        return this.select;
    }

    public String getSubsystemCode() {
        return this.subsystemCode;
    }

    public String getSubsystemName() {
        return this.subsystemName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubsystemCode(String subsystemCode) {
        this.subsystemCode = subsystemCode;
    }

    public void setSubsystemName(String subsystemName) {
        this.subsystemName = subsystemName;
    }

    /**
     * Stores both arguments as given, nulls included. The no-arg constructor, by contrast, sets
     * empty strings.
     */
    public SubsystemBean(String subsystemCode, String subsystemName) {
        this.subsystemCode = subsystemCode;
        this.subsystemName = subsystemName;
    }
}
