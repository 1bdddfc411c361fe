/*
 * Holds one group's project link, short name, and two sets of manager id, name and phone, plus a
 * checked flag, each behind a plain getter and setter. Every String field starts as an empty
 * string, so getters return "" rather than null until a setter passes null. Fields are independent
 * and no call order is required.
 */
package com.obravik.network_library.model.team;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID, changing the field set alters the derived serial version
 * and breaks reading previously serialized instances.
 */
public class CarGroupBean implements Serializable {

    /**
     * Primitive flag defaulting to false; it is serialized with the rest of the fields.
     */
    private boolean checked;
    private String shortName = "";

    private String projectId = "";
    private String projectName = "";
    /**
     * Manager id, name and phone are three independent fields; nothing checks that they describe
     * the same person.
     */
    private String managerId = "";

    private String manager = "";
    /**
     * Phone numbers as String keep leading zeros and a leading plus sign that a numeric type would
     * drop.
     */
    private String managerPhone = "";
    /**
     * The second manager fields mirror the first set; they default to "" and nothing requires them
     * to be filled.
     */
    private String secondManagerId = "";

    private String secondManager = "";
    private String secondManagerPhone = "";
    private String vehGroupId = "";
    /**
     * Group id and group name are set separately, with no check that they match.
     */
    private String vehGroupName = "";

    public String getManager() {
        return manager;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getSecondManager() {
        return secondManager;
    }

    public String getSecondManagerId() {
        return secondManagerId;
    }

    public String getSecondManagerPhone() {
        return secondManagerPhone;
    }

    public String getShortName() {
        return shortName;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    /**
     * Boolean accessor using the is prefix, paired with setChecked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSecondManager(String secondManager) {
        this.secondManager = secondManager;
    }

    public void setSecondManagerId(String secondManagerId) {
        this.secondManagerId = secondManagerId;
    }

    public void setSecondManagerPhone(String secondManagerPhone) {
        this.secondManagerPhone = secondManagerPhone;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

}
