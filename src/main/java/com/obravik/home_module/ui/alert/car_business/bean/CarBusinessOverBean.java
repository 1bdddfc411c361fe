/*
 * Holds one overdue vehicle record as plain string properties: vehicle identifiers and type, an
 * exceed flag and time, and a start and end date. It implements Serializable, so an instance can
 * be put into a Bundle or Intent extra. Each getter returns its field and each setter overwrites
 * it without any checks.
 */
package com.obravik.home_module.ui.alert.car_business.bean;

import java.io.Serializable;

/**
 * 已超期 bean
 *
 */

public class CarBusinessOverBean implements Serializable {

    /**
     * Every field starts as an empty string, so a newly built bean returns "" rather than null
     * until a setter assigns another value, which may be null.
     */
    private String manufactureNo = "";
    private String vehLicense = "";
    private String exceedFlag = "";
    private String vehTypeName = "";
    private String vehType = "";
    private String id = "";
    private String exceedTime = "";
    private String endDate = "";
    private String startDate = "";

    public String getEndDate() {
        return endDate;
    }

    public String getExceedFlag() {
        return exceedFlag;
    }

    public String getExceedTime() {
        return exceedTime;
    }

    public String getId() {
        return id;
    }

    public String getManufactureNo() {
        return manufactureNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    public String getVehType() {
        return vehType;
    }

    public String getVehTypeName() {
        return vehTypeName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExceedFlag(String exceedFlag) {
        this.exceedFlag = exceedFlag;
    }

    public void setExceedTime(String exceedTime) {
        this.exceedTime = exceedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManufactureNo(String manufactureNo) {
        this.manufactureNo = manufactureNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public void setVehTypeName(String vehTypeName) {
        this.vehTypeName = vehTypeName;
    }
}
