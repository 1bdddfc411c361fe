/*
 * Carries six String values that callers set one by one and read back through getters: id,
 * maintainOrderNum, maintainType, a search start time and end time, and vehicleInfo. There is no
 * constructor and no validation, so any value left unset stays null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class MaintainLogDetailParam implements Serializable {
    private String id ;
    private String maintainOrderNum ;
    private String maintainType;
    private String searchEndTime ;

    public void setId(String id) {
        this.id = id;
    }

    public void setMaintainOrderNum(String maintainOrderNum) {
        this.maintainOrderNum = maintainOrderNum;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    /**
     * Nothing checks that searchEndTime comes after searchStartTime. Both are stored exactly as
     * given.
     */
    public void setSearchEndTime(String searchEndTime) {
        this.searchEndTime = searchEndTime;
    }

    public void setSearchStartTime(String searchStartTime) {
        this.searchStartTime = searchStartTime;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    /**
     * These fields are declared after the setters that use them. Field order in Java does not
     * affect access from methods, so they behave like the fields above.
     */
    private String searchStartTime ;
    private String vehicleInfo;

    public String getId() {
        return id;
    }

    public String getMaintainOrderNum() {
        return maintainOrderNum;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public String getSearchEndTime() {
        return searchEndTime;
    }

    public String getSearchStartTime() {
        return searchStartTime;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }
}
