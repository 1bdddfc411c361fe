/*
 * Holds one set of patrol detail values: text fields, two counts kept as strings, and a lat/lon
 * pair kept as primitive doubles. There is no logic; each getter returns what its setter last
 * stored. The class is Serializable, so an instance can be passed as a whole wherever Java
 * serialization is used.
 */
package com.obravik.network_library.model.home.propertyManagementPatrol;

import java.io.Serializable;

public class GetPatrolDetailsBean implements Serializable{

    private String address;
    private String areasId;
    private String areasName;
    private String keyAreasEmpNames;
    /**
     * Primitive double, so lat and lon read 0.0 rather than null until set, and a caller cannot
     * tell an unset coordinate from a real 0.0 value.
     */
    private double lat;
    private double lon;
    /**
     * The counts are strings and are never parsed here, so any numeric check falls to the caller.
     */
    private String patrolpoints;
    private String photosCount;
    private String projectName;
    private String siteTypeName;

    public String getAddress() {
        return address;
    }

    public String getAreasId() {
        return areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public String getKeyAreasEmpNames() {
        return keyAreasEmpNames;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPatrolpoints() {
        return patrolpoints;
    }

    public String getPhotosCount() {
        return photosCount;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getSiteTypeName() {
        return siteTypeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public void setKeyAreasEmpNames(String keyAreasEmpNames) {
        this.keyAreasEmpNames = keyAreasEmpNames;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPatrolpoints(String patrolpoints) {
        this.patrolpoints = patrolpoints;
    }

    public void setPhotosCount(String photosCount) {
        this.photosCount = photosCount;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSiteTypeName(String siteTypeName) {
        this.siteTypeName = siteTypeName;
    }
}
