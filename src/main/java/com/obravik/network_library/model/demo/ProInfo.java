/*
 * Carries one project's location, address, invite code and names as text fields with plain getters
 * and setters. Every field starts null, and setters store whatever they receive without checks.
 * With no declared serialVersionUID, the class's stream identity follows its field layout, so
 * changing the fields breaks reading of earlier streams.
 */
package com.obravik.network_library.model.demo;

import java.io.Serializable;

public class ProInfo implements Serializable {
    private String cityId;
    private String districtId;
    private String projectAddress;
    private String projectInviteCode;
    /**
     * Latitude and longitude are held as text, not numbers, and nothing here parses or
     * range-checks them. Map or distance code must parse both and handle null or malformed values.
     */
    private String projectLat;
    private String projectLon;
    private String projectName;
    private String projectShortName;
    private String provinceId;

    public String getCityId() {
        return cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectInviteCode() {
        return projectInviteCode;
    }

    public String getProjectLat() {
        return projectLat;
    }

    public String getProjectLon() {
        return projectLon;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectShortName() {
        return projectShortName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectInviteCode(String projectInviteCode) {
        this.projectInviteCode = projectInviteCode;
    }

    public void setProjectLat(String projectLat) {
        this.projectLat = projectLat;
    }

    public void setProjectLon(String projectLon) {
        this.projectLon = projectLon;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectShortName(String projectShortName) {
        this.projectShortName = projectShortName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
