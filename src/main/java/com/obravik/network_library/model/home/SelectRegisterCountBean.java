/*
 * Holds two counts, pointAmount and unPointAmount, as strings with plain accessors and a toString
 * that prints both. Because the sample values are text, summing "1" and "1" to get 2 needs
 * Integer.parseInt first.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class SelectRegisterCountBean implements Serializable {

    /**
     * pointAmount : 1
     * unPointAmount : 1
     */

    private String pointAmount;
    private String unPointAmount;

    public String getPointAmount() {
        return pointAmount;
    }

    public String getUnPointAmount() {
        return unPointAmount;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setUnPointAmount(String unPointAmount) {
        this.unPointAmount = unPointAmount;
    }

    @Override
    public String toString() {
        return "SelectRegisterCountBean{" +
                "pointAmount='" + pointAmount + '\'' +
                ", unPointAmount='" + unPointAmount + '\'' +
                '}';
    }
}
