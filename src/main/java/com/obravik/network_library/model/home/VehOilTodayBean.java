/*
 * Holds one vehicle's oil record as unchecked text fields with plain accessors. The fields are id,
 * vbiLicense, vehClassName, oilCost, exceptionFlag and exceptionFlagName.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class VehOilTodayBean implements Serializable {
    /**
     * exceptionFlag and exceptionFlagName are set independently, so nothing keeps the name in step
     * with the flag.
     */
    private String exceptionFlag;
    private String exceptionFlagName;
    private String id;
    /**
     * oilCost is text. Adding "12.5" and "7.5" to get 20.0 needs new BigDecimal or
     * Double.parseDouble first, and either throws on null or malformed input.
     */
    private String oilCost;
    private String vbiLicense;
    private String vehClassName;

    public String getExceptionFlag() {
        return exceptionFlag;
    }

    public String getExceptionFlagName() {
        return exceptionFlagName;
    }

    public String getId() {
        return id;
    }

    public String getOilCost() {
        return oilCost;
    }

    public String getVbiLicense() {
        return vbiLicense;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public void setExceptionFlag(String exceptionFlag) {
        this.exceptionFlag = exceptionFlag;
    }

    public void setExceptionFlagName(String exceptionFlagName) {
        this.exceptionFlagName = exceptionFlagName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOilCost(String oilCost) {
        this.oilCost = oilCost;
    }

    public void setVbiLicense(String vbiLicense) {
        this.vbiLicense = vbiLicense;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }
}
