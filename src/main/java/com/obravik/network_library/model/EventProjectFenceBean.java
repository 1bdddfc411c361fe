/*
 * Holds one record of thirteen text fields, each with a getter and a setter. Nothing is computed,
 * checked or converted, so every value stays exactly as it was set, or null if it was never set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * Implements Serializable with no custom hooks, so default Java serialization writes all thirteen
 * String fields as they stand.
 */
public class EventProjectFenceBean implements Serializable {

    private String areaCode;
    /**
     * areasRange is kept as one String, and nothing here parses it, so callers must read any
     * structure inside it themselves.
     */
    private String areasRange;
    private String depCode;
    private String depName;
    private String depType;
    private String id;
    /**
     * level and sortNum are Strings, so comparing them orders by text: "10" sorts before "9"
     * unless callers parse the values to numbers first.
     */
    private String level;
    /**
     * Nothing here links parentId to any other record's id, so callers must build any hierarchy
     * across records themselves.
     */
    private String parentId;
    private String person;
    private String projectId;
    private String sortNum;
    private String telephone;
    /**
     * updateDate is held as unparsed text in whatever format the setter received.
     */
    private String updateDate;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreasRange() {
        return areasRange;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepName() {
        return depName;
    }

    public String getDepType() {
        return depType;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPerson() {
        return person;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSortNum() {
        return sortNum;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreasRange(String areasRange) {
        this.areasRange = areasRange;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
