/*
 * Serializable holder of one boolean selection flag, read and written through its accessors and
 * printed by toString.
 */
package com.obravik.home_module.ui.home.bean;

import java.io.Serializable;

public class HomePersonCarBean implements Serializable {

    public HomePersonCarBean() {
    }

    public HomePersonCarBean(boolean isSelectPerson) {
        this.isSelectPerson = isSelectPerson;
    }

    /**
     * Starts true when the no-argument constructor is used; the other constructor's argument
     * replaces it, because the field initializer runs before the constructor body.
     */
    private boolean isSelectPerson = true;

    public boolean isSelectPerson() {
        return isSelectPerson;
    }

    public void setSelectPerson(boolean selectPerson) {
        isSelectPerson = selectPerson;
    }

    @Override
    public String toString() {
        return "HomePersonCarBean{" +
                "isSelectPerson=" + isSelectPerson +
                '}';
    }
}
