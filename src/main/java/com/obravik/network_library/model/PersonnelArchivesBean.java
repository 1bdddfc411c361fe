/*
 * Holds one name/value pair plus a dial flag in a Serializable bean. Three constructors differ
 * only in how much they set: the no-argument one leaves name and value null and dial false, the
 * two-argument one fills name and value with dial left false, and the three-argument one sets all
 * three. Setters can change any field afterwards.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class PersonnelArchivesBean implements Serializable {
    private String name;
    private String value;
    /**
     * Primitive boolean, so it reads false whenever a constructor without a dial argument was
     * used.
     */
    private boolean dial;
    public PersonnelArchivesBean(){}

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isDial() {
        return dial;
    }

    public void setDial(boolean dial) {
        this.dial = dial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves dial at false, the same as calling the three-argument form with false.
     */
    public PersonnelArchivesBean(String name, String value){
        this.name = name;
        this.value = value;
    }

    public PersonnelArchivesBean(String name, String value, boolean dial){
        this.name = name;
        this.value = value;
        this.dial = dial;
    }
}
