/*
 * Describes one vehicle in a driver's vehicle list. It holds a default-vehicle flag, a position, a
 * product serial number, project id, inner number and name, subsyscode, vbiId, vehicle class and
 * group ids and names, the licence plate, vtiId and vtiName, and enableStatus. Every String field
 * starts as "", so a newly built instance returns empty text rather than null from each getter.
 * That default holds only until a setter is given null, since the setters store whatever they
 * receive.
 */
package com.obravik.network_library.model.navigation;

import java.io.Serializable;

public class DriverVehListBean implements Serializable {
    /**
     * The primitive flag starts false, and its accessors are named isIsDefaultVeh and
     * setIsDefaultVeh because the field name already starts with "is".
     */
    private boolean isDefaultVeh;

    /**
     * Latitude and longitude are strings here, unlike the doubles in OvertimeOrgPhotoItemBean.
     * Using them as numbers needs parsing, and parsing must handle the "" default.
     */
    private String positionLat = "";

    private String positionLon = "";

    private String productSerialNo = "";

    private String projectId = "";

    private String projectInnerNo = "";

    private String projectName = "";

    private String subsyscode = "";

    /**
     * vbiId is a String here, while TaskPlanLineBean holds a field with the same name as an int,
     * so moving a value between the two needs conversion.
     */
    private String vbiId = "";

    private String vehClass = "";

    private String vehClassName = "";

    private String vehGroupId = "";

    private String vehGroupName = "";

    private String vehLicense = "";

    private String vtiId = "";

    private String vtiName = "";

    /**
     * Plain text with a "" default; the class defines no set of allowed status values.
     */
    private String enableStatus = "";

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getPositionLat() {
        return positionLat;
    }

    public String getPositionLon() {
        return positionLon;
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

    /**
     * Under JavaBeans naming, the getter isIsDefaultVeh maps to the property isDefaultVeh, which
     * matches the field name.
     */
    public boolean isIsDefaultVeh() {
        return isDefaultVeh;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setIsDefaultVeh(boolean isDefaultVeh) {
        this.isDefaultVeh = isDefaultVeh;
    }

    /**
     * Stores the argument as given. Passing null replaces the "" default with null, so
     * getPositionLat can return null afterwards.
     */
    public void setPositionLat(String positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(String positionLon) {
        this.positionLon = positionLon;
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
