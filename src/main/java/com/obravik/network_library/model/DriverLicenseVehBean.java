/*
 * Stores a vehicle's group, project, license, class and enable status as string properties, with
 * no driver list. Each field is initialized to an empty string, so getters on a fresh instance
 * return empty text instead of null until a setter assigns another value. Setters store whatever
 * they receive, null included, without checks.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class DriverLicenseVehBean implements Serializable {

    /**
     * Compared with DriverAllVehListBean, this bean has no projectName field and adds
     * enableStatus, so code copying values between the two must account for that difference.
     */
    private String vehGroupId = "";
    private String vehGroupName = "";
    private String projectId = "";
    private String productSerialNo = "";
    private String projectInnerNo = "";
    private String vehLicense = "";
    private String vtiId = "";
    private String vtiName = "";
    /**
     * Class code and name are independent fields; setting one leaves the other unchanged.
     */
    private String vehClass = "";
    private String vehClassName = "";
    private String vbiId = "";
    private String subsyscode = "";
    /**
     * Kept as raw text, and the bean does not restrict it to particular values.
     */
    private String enableStatus = "";

    public String getEnableStatus() {
        return enableStatus;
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

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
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
