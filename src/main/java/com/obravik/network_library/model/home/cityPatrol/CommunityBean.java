/*
 * Holds one community entry: department code, id, name and type, the owning project id, a street
 * code and name, and an area range, all Strings with plain accessors.
 */
package com.obravik.network_library.model.home.cityPatrol;

/**
 * Does not implement Serializable, so writing an instance through Java object serialization throws
 * NotSerializableException. Any serializable object that holds one in a non-transient field fails
 * the same way.
 */
public class CommunityBean {
    /**
     * Kept as a single String; this class does no parsing or checking of its contents.
     */
    private String areasRange;

    private String depCode;

    private String depId;

    private String depName;

    private String depType;

    private String projectId;

    private String streetCode;

    private String streetName;

    public String getAreasRange() {
        return areasRange;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getDepType() {
        return depType;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setAreasRange(String areasRange) {
        this.areasRange = areasRange;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }
}
