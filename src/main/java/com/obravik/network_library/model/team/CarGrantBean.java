/*
 * Holds one vehicle entry's identifiers, project, group, class, license and photo link as String
 * properties, plus a selection flag, each behind a plain getter and setter. Every String field
 * starts as an empty string except driverEmployeeId, which starts null, so that one needs a null
 * check while the others read as "" until set. No method reads another field, so there is no
 * required call order.
 */
package com.obravik.network_library.model.team;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, adding or renaming a field changes the derived serial version
 * and breaks reading earlier serialized instances.
 */
public class CarGrantBean implements Serializable {

    private String id = "";
    /**
     * A primitive that defaults to false; it is not transient, so its value is written and
     * restored along with the data during serialization.
     */
    private boolean selected;
    /**
     * Flag kept as text, defaulting to "", so compare by string content rather than treating it as
     * boolean.
     */
    private String isGanntVehGroup = "";
    private String productSerialNo = "";
    private String projectId = "";
    private String projectInnerNo = "";
    private String projectName = "";
    /**
     * Identifier fields such as this one are opaque strings; nothing here links an id to its
     * matching name field, so update both together when one changes.
     */
    private String vbiId = "";
    /**
     * Class code and class name are stored separately, with no check that they correspond.
     */
    private String vehClass = "";
    private String vehClassName = "";
    private String vehGroupId = "";
    private String vehGroupName = "";
    private String vehLicense = "";
    private String vtiId = "";
    private String vtiName = "";
    /**
     * The only String field without an empty-string default, so getDriverEmployeeId returns null
     * until set.
     */
    private String driverEmployeeId;
    /**
     * Stored as raw text; nothing here checks that it forms a usable address.
     */
    private String photoUrl = "";

    public String getDriverEmployeeId() {
        return driverEmployeeId;
    }

    public String getId() {
        return id;
    }

    public String getIsGanntVehGroup() {
        return isGanntVehGroup;
    }

    public String getPhotoUrl() {
        return photoUrl;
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
     * Boolean accessor named with the is prefix, following the JavaBeans pattern for primitive
     * booleans, paired with setSelected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setDriverEmployeeId(String driverEmployeeId) {
        this.driverEmployeeId = driverEmployeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGanntVehGroup(String isGanntVehGroup) {
        this.isGanntVehGroup = isGanntVehGroup;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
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

    /**
     * Overwrites the selection flag; it has no effect on any other field.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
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
