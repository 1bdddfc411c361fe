/*
 * Pairs a name with an aberrantDate, both stored as unchecked text through plain accessors. There
 * is no toString, so printing an instance shows only the default class-name-and-hash form.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class SelectAberrantDetailBean implements Serializable {

    private String name;
    private String aberrantDate;

    public String getAberrantDate() {
        return aberrantDate;
    }

    public String getName() {
        return name;
    }

    public void setAberrantDate(String aberrantDate) {
        this.aberrantDate = aberrantDate;
    }

    public void setName(String name) {
        this.name = name;
    }
}
