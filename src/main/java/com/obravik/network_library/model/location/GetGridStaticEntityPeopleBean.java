/*
 * Holds one employee's entry inside a GetGridStaticEntityBean: identity, organization, position
 * with a vcpGpsTime, online status, rostering period, a work flag and three hour values (workHour,
 * calculateWorkHour and gridPlanWorkHour). Every field is a string that starts null and passes
 * through its accessor unchanged.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

public class GetGridStaticEntityPeopleBean implements Serializable {
    /**
     * The three hour values are stored independently and none is computed from the others here, so
     * comparing planned against worked hours requires parsing each string.
     */
    private String calculateWorkHour;
    private String empId;
    private String empName;
    private String gridPlanWorkHour;
    /**
     * Coordinates are strings and may be null, so they must be parsed before any numeric use.
     */
    private String lat;
    private String lon;
    private String onlineStatus;
    private String orgName;
    /**
     * rosteringPeriod and workFlag also appear on GetGridStaticEntityBean, and nothing keeps an
     * entry's values in step with its parent record.
     */
    private String rosteringPeriod;
    private String vcpGpsTime;
    private String workFlag;
    private String workHour;

    public String getCalculateWorkHour() {
        return calculateWorkHour;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getGridPlanWorkHour() {
        return gridPlanWorkHour;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRosteringPeriod() {
        return rosteringPeriod;
    }

    public String getVcpGpsTime() {
        return vcpGpsTime;
    }

    public String getWorkFlag() {
        return workFlag;
    }

    public String getWorkHour() {
        return workHour;
    }

    public void setCalculateWorkHour(String calculateWorkHour) {
        this.calculateWorkHour = calculateWorkHour;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setGridPlanWorkHour(String gridPlanWorkHour) {
        this.gridPlanWorkHour = gridPlanWorkHour;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRosteringPeriod(String rosteringPeriod) {
        this.rosteringPeriod = rosteringPeriod;
    }

    public void setVcpGpsTime(String vcpGpsTime) {
        this.vcpGpsTime = vcpGpsTime;
    }

    public void setWorkFlag(String workFlag) {
        this.workFlag = workFlag;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }
}
