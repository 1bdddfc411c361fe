/*
 * Describes one fence region together with its enter and leave alarm switches, as a mutable bean
 * with plain getters and setters. Most text fields start as empty strings, so a new instance
 * returns "" from them rather than null. regionType and address start null, and the two alarm
 * flags start false. Setters store their argument unchanged, and passing null undoes the
 * empty-string default for that field. The class is Serializable with no declared
 * serialVersionUID, so its stream identity follows the field layout.
 */
package com.obravik.network_library.model.enclosure;

import java.io.Serializable;

public class FenceBean implements Serializable {

    private String id = "";
    private String regionId = "";
    private String fenceName = "";
    private String fenceType = "";
    private String fenceTypeName = "";
    private String vehGroupId = "";
    private String vehGroupName = "";
    private String projectId = "";
    private String projectName = "";
    private String enterStrategyId = "";
    private String leaveStrategyId = "";
    /**
     * Radius and range are kept as text. Nothing here parses them or ties them to regionType, so
     * callers must parse and check them before using them as sizes.
     */
    private String regionRadius = "";
    private String regionRange = "";
    /**
     * Unlike the fields above, regionType and address have no initial value. Code reading them
     * must allow for null as well as empty text.
     */
    private String regionType;
    private String address;
    /**
     * Both flags default to false. The accessors drop the field's "is" prefix
     * (isEnterAlarm/setEnterAlarm, isLeaveAlarm/setLeaveAlarm), so bean introspection sees the
     * properties as enterAlarm and leaveAlarm.
     */
    private boolean isEnterAlarm;
    private boolean isLeaveAlarm;

    public FenceBean() {
    }


    public String getAddress() {
        return address;
    }

    public String getEnterStrategyId() {
        return enterStrategyId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getFenceType() {
        return fenceType;
    }

    public String getFenceTypeName() {
        return fenceTypeName;
    }

    public String getId() {
        return id;
    }

    public String getLeaveStrategyId() {
        return leaveStrategyId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionRadius() {
        return regionRadius;
    }

    public String getRegionRange() {
        return regionRange;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getVehGroupId() {
        return vehGroupId;
    }

    public String getVehGroupName() {
        return vehGroupName;
    }

    public boolean isEnterAlarm() {
        return isEnterAlarm;
    }

    public boolean isLeaveAlarm() {
        return isLeaveAlarm;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEnterAlarm(boolean enterAlarm) {
        isEnterAlarm = enterAlarm;
    }

    public void setEnterStrategyId(String enterStrategyId) {
        this.enterStrategyId = enterStrategyId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setFenceType(String fenceType) {
        this.fenceType = fenceType;
    }

    public void setFenceTypeName(String fenceTypeName) {
        this.fenceTypeName = fenceTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaveAlarm(boolean leaveAlarm) {
        isLeaveAlarm = leaveAlarm;
    }

    public void setLeaveStrategyId(String leaveStrategyId) {
        this.leaveStrategyId = leaveStrategyId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionRadius(String regionRadius) {
        this.regionRadius = regionRadius;
    }

    public void setRegionRange(String regionRange) {
        this.regionRange = regionRange;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setVehGroupId(String vehGroupId) {
        this.vehGroupId = vehGroupId;
    }

    public void setVehGroupName(String vehGroupName) {
        this.vehGroupName = vehGroupName;
    }
}
