/*
 * Holds a vehicle's group, project, license, class and other identifying strings together with the
 * list of its drivers. Every String field starts as an empty string rather than null, so a fresh
 * instance returns empty text from those getters until a setter assigns another value, null
 * included. The drivers list has no initializer and stays null until setDrivers is called.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class DriverAllVehListBean implements Serializable {
    /**
     * getDrivers returns this exact reference and setDrivers stores the caller's list without
     * copying, so changes made through either reference show through the other; a caller iterating
     * it must check for null first.
     */
    private List<DriversBean> drivers;
    /**
     * Empty-string defaults let callers concatenate or display these fields without null checks,
     * as long as no setter has stored null.
     */
    private String vehGroupId = "";
    private String vehGroupName = "";
    private String projectId = "";
    private String projectName = "";
    private String productSerialNo = "";
    private String projectInnerNo = "";
    private String vehLicense = "";
    private String vtiId = "";
    private String vtiName = "";
    /**
     * The class code and class name, like the group pair and the vtiId and vtiName pair, are set
     * independently and are not kept in step by the bean.
     */
    private String vehClass = "";
    private String vehClassName = "";
    private String vbiId = "";
    private String subsyscode = "";

    public List<DriversBean> getDrivers() {
        return drivers;
    }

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

    public String getSubsyscode() {
        return subsyscode;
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

    public void setDrivers(List<DriversBean> drivers) {
        this.drivers = drivers;
    }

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

    public void setSubsyscode(String subsyscode) {
        this.subsyscode = subsyscode;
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
