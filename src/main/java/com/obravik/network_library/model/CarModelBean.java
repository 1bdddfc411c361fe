/*
 * Carries three text properties of a vehicle model record in a Serializable bean; none of the
 * fields has an initializer, so each starts as null, and each getter returns whatever its setter
 * last stored.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class CarModelBean implements Serializable {

    /**
     * vehClass : 1
     * vtiId : 2
     * vtiName : 3
     */

    private String vehClass;
    private String vtiId;
    private String vtiName;

    public String getVehClass() {
        return vehClass;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }
}
