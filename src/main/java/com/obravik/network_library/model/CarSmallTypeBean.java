/*
 * Holds a class code and its matching name as a Serializable pair of strings; both start empty, so
 * the getters return "" rather than null until a setter stores another value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class CarSmallTypeBean implements Serializable {


    /**
     * vehSecondClassName :
     * vehSecondClass :
     */

    private String vehSecondClassName = "";
    private String vehSecondClass = "";

    public String getVehSecondClass() {
        return vehSecondClass;
    }

    public String getVehSecondClassName() {
        return vehSecondClassName;
    }

    public void setVehSecondClass(String vehSecondClass) {
        this.vehSecondClass = vehSecondClass;
    }

    public void setVehSecondClassName(String vehSecondClassName) {
        this.vehSecondClassName = vehSecondClassName;
    }
}
