/*
 * Carries the identity and grouping data for one vehicle (serial number, project, class, licence,
 * vtiId/vtiName and group fields) as strings behind getter and setter pairs. Each field starts as
 * "", so a new instance returns empty text rather than null from every getter. Setters store what
 * they receive without checks, so a null argument is returned as null. Since all fields are
 * Strings, an instance can pass through Java serialization as is.
 */
package com.obravik.network_library.model.carinfo;

import java.io.Serializable;

public class CarYunBean implements Serializable {

    private String productSerialNo = "";
    private String projectId = "";
    private String projectInnerNo = "";
    private String projectName = "";
    private String vbiId = "";
    private String vehClass = "";
    private String vehClassName = "";
    private String vehLicense = "";
    private String vtiId = "";
    private String vtiName = "";
    /**
     * The group id and group name are separate fields with no link kept between them, so setting
     * one leaves the other unchanged. A caller changing groups has to set both.
     */
    private String vehGroupId = "";
    private String vehGroupName = "";

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    public String getVtiId() {
        return vtiId;
    }

    public String getVtiName() {
        return vtiName;
    }

    /**
     * Setters only assign, so the order in which they are called has no effect on the final state.
     */
    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setVtiId(String vtiId) {
        this.vtiId = vtiId;
    }

    public void setVtiName(String vtiName) {
        this.vtiName = vtiName;
    }
}
