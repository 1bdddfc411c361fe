/*
 * Describes a grid-based clock-in setup: a text value, an integer limit, a location accuracy limit
 * and a list of RangesBean entries. Each entry carries a grid's geometry, its region and zone, its
 * organisation and project, and its scheduled work hours and times. The outer bean and the nested
 * class are plain holders: setters assign, getters return, and nothing converts, validates or
 * relates one field to another. Most values, including coordinates and hours, are Strings, so
 * callers parse them before any distance or time arithmetic.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;
import java.util.List;

/**
 * This class and its nested RangesBean both implement Serializable, so an instance can be written
 * with Java serialization together with its ranges, as long as the list object itself is
 * serializable.
 */
public class GridClockDetailBean implements Serializable {

    /**
     * Stored as text rather than boolean; this class gives it no meaning and no allowed set of
     * values.
     */
    private String gridClock;
    /**
     * A primitive int, so it reads 0 when never set; a caller cannot tell a missing limit from a
     * real limit of 0.
     */
    private int gridClockLimit;
    /**
     * A limit kept as text; parse it before comparing with a measured accuracy, because as strings
     * "5" compares greater than "10".
     */
    private String locationAccuracyLimit;
    /**
     * Null until set; a null list and an empty list are distinct states, and callers must handle
     * both before iterating.
     */
    private List<RangesBean> ranges;

    public String getGridClock() {
        return gridClock;
    }

    public int getGridClockLimit() {
        return gridClockLimit;
    }

    public String getLocationAccuracyLimit() {
        return locationAccuracyLimit;
    }

    /**
     * Returns the same list instance that was stored, so adding to or removing from it changes
     * this bean's contents.
     */
    public List<RangesBean> getRanges() {
        return ranges;
    }

    public void setGridClock(String gridClock) {
        this.gridClock = gridClock;
    }

    public void setGridClockLimit(int gridClockLimit) {
        this.gridClockLimit = gridClockLimit;
    }

    public void setLocationAccuracyLimit(String locationAccuracyLimit) {
        this.locationAccuracyLimit = locationAccuracyLimit;
    }

    /**
     * Keeps the caller's list by reference without copying it, so later changes the caller makes
     * to that list show through getRanges.
     */
    public void setRanges(List<RangesBean> ranges) {
        this.ranges = ranges;
    }

    /**
     * A static nested class, so entries exist without an outer instance; it is Serializable so
     * that the entries in the outer list can be serialized along with it.
     */
    public static class RangesBean implements Serializable {

        private String areaCoverage;
        private String areaType;
        private String createTime;
        /**
         * A single String; any structure inside it is not parsed here.
         */
        private String crossoverPoints;
        private String empId;
        /**
         * A percentage kept as text; this class does not fix whether it is written as "50" or
         * "0.5".
         */
        private String empWorkPercentage;
        /**
         * Paired with startTime, but nothing here checks that the end comes after the start.
         */
        private String endTime;
        private String gridArea;
        private String gridEdgeType;
        private String gridHeadEmp;
        private String gridId;
        /**
         * Grid coordinates are Strings, unlike the double lat and lon in the address entries of
         * this package, so parse them before computing distances.
         */
        private String gridLat;
        private String gridLength;
        private String gridLon;
        /**
         * A merged total kept separately from gridPlanWorkHour and planWorkHour; nothing here
         * recomputes it when those change.
         */
        private String gridMergeTotalPlanWorkHour;
        private String gridName;
        private String gridPlanWorkDuration;
        private String gridPlanWorkHour;
        /**
         * A radius kept as text; this class performs no distance or containment check with it.
         */
        private String gridRadius;
        private String gridRange;
        private String gridTotalArea;
        private String gridType;
        /**
         * The only primitive field in the entry: it reads 0 when absent, so 0 cannot be told apart
         * from a missing id.
         */
        private int id;
        private String orgId;
        private String orgName;
        private String planWorkHour;
        private String projectBusinessType;
        private String projectId;
        private String regionArea;
        private String regionId;
        /**
         * Region coordinates are text like the grid ones and independent of them; nothing checks
         * that a region and its grid are consistent.
         */
        private String regionLat;
        private String regionLon;
        private String regionName;
        private String regionRadius;
        private String regionRange;
        private String regionType;
        /**
         * A count held as text, for example "3"; compare it numerically only after parsing.
         */
        private String requiredCount;
        private String rosteringPeriod;
        private String startEnableDate;
        /**
         * Times and dates in this entry are plain Strings with no enforced format, so ordering
         * them as strings is only correct if every value uses the same fixed-width format.
         */
        private String startTime;
        private String timeId;
        /**
         * Not derived from workHour or planWorkHour; each hour field is set on its own.
         */
        private String totalWorkHour;
        private String workAreaId;
        private String workDate;
        private String workHour;
        private String zoneId;
        private String zoneName;

        /**
         * Each getter returns the stored value as is; String fields are null until their setter is
         * called.
         */
        public String getAreaCoverage() {
            return areaCoverage;
        }

        public String getAreaType() {
            return areaType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCrossoverPoints() {
            return crossoverPoints;
        }

        public String getEmpId() {
            return empId;
        }

        public String getEmpWorkPercentage() {
            return empWorkPercentage;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGridArea() {
            return gridArea;
        }

        public String getGridEdgeType() {
            return gridEdgeType;
        }

        public String getGridHeadEmp() {
            return gridHeadEmp;
        }

        public String getGridId() {
            return gridId;
        }

        public String getGridLat() {
            return gridLat;
        }

        public String getGridLength() {
            return gridLength;
        }

        public String getGridLon() {
            return gridLon;
        }

        public String getGridMergeTotalPlanWorkHour() {
            return gridMergeTotalPlanWorkHour;
        }

        public String getGridName() {
            return gridName;
        }

        public String getGridPlanWorkDuration() {
            return gridPlanWorkDuration;
        }

        public String getGridPlanWorkHour() {
            return gridPlanWorkHour;
        }

        public String getGridRadius() {
            return gridRadius;
        }

        public String getGridRange() {
            return gridRange;
        }

        public String getGridTotalArea() {
            return gridTotalArea;
        }

        public String getGridType() {
            return gridType;
        }

        /**
         * Returns the primitive id, which is 0 when setId was never called.
         */
        public int getId() {
            return id;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPlanWorkHour() {
            return planWorkHour;
        }

        public String getProjectBusinessType() {
            return projectBusinessType;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getRegionArea() {
            return regionArea;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionLat() {
            return regionLat;
        }

        public String getRegionLon() {
            return regionLon;
        }

        public String getRegionName() {
            return regionName;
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

        public String getRequiredCount() {
            return requiredCount;
        }

        public String getRosteringPeriod() {
            return rosteringPeriod;
        }

        public String getStartEnableDate() {
            return startEnableDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTimeId() {
            return timeId;
        }

        public String getTotalWorkHour() {
            return totalWorkHour;
        }

        public String getWorkAreaId() {
            return workAreaId;
        }

        public String getWorkDate() {
            return workDate;
        }

        public String getWorkHour() {
            return workHour;
        }

        public String getZoneId() {
            return zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        /**
         * Every setter in this class assigns its argument directly, null included, with no
         * trimming or validation.
         */
        public void setAreaCoverage(String areaCoverage) {
            this.areaCoverage = areaCoverage;
        }

        public void setAreaType(String areaType) {
            this.areaType = areaType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCrossoverPoints(String crossoverPoints) {
            this.crossoverPoints = crossoverPoints;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public void setEmpWorkPercentage(String empWorkPercentage) {
            this.empWorkPercentage = empWorkPercentage;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGridArea(String gridArea) {
            this.gridArea = gridArea;
        }

        public void setGridEdgeType(String gridEdgeType) {
            this.gridEdgeType = gridEdgeType;
        }

        public void setGridHeadEmp(String gridHeadEmp) {
            this.gridHeadEmp = gridHeadEmp;
        }

        public void setGridId(String gridId) {
            this.gridId = gridId;
        }

        public void setGridLat(String gridLat) {
            this.gridLat = gridLat;
        }

        public void setGridLength(String gridLength) {
            this.gridLength = gridLength;
        }

        public void setGridLon(String gridLon) {
            this.gridLon = gridLon;
        }

        public void setGridMergeTotalPlanWorkHour(String gridMergeTotalPlanWorkHour) {
            this.gridMergeTotalPlanWorkHour = gridMergeTotalPlanWorkHour;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName;
        }

        public void setGridPlanWorkDuration(String gridPlanWorkDuration) {
            this.gridPlanWorkDuration = gridPlanWorkDuration;
        }

        public void setGridPlanWorkHour(String gridPlanWorkHour) {
            this.gridPlanWorkHour = gridPlanWorkHour;
        }

        public void setGridRadius(String gridRadius) {
            this.gridRadius = gridRadius;
        }

        public void setGridRange(String gridRange) {
            this.gridRange = gridRange;
        }

        public void setGridTotalArea(String gridTotalArea) {
            this.gridTotalArea = gridTotalArea;
        }

        public void setGridType(String gridType) {
            this.gridType = gridType;
        }

        /**
         * Takes an int, so a null id cannot be stored; the field keeps whatever int is passed.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPlanWorkHour(String planWorkHour) {
            this.planWorkHour = planWorkHour;
        }

        public void setProjectBusinessType(String projectBusinessType) {
            this.projectBusinessType = projectBusinessType;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setRegionArea(String regionArea) {
            this.regionArea = regionArea;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionLat(String regionLat) {
            this.regionLat = regionLat;
        }

        public void setRegionLon(String regionLon) {
            this.regionLon = regionLon;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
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

        public void setRequiredCount(String requiredCount) {
            this.requiredCount = requiredCount;
        }

        public void setRosteringPeriod(String rosteringPeriod) {
            this.rosteringPeriod = rosteringPeriod;
        }

        public void setStartEnableDate(String startEnableDate) {
            this.startEnableDate = startEnableDate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTimeId(String timeId) {
            this.timeId = timeId;
        }

        public void setTotalWorkHour(String totalWorkHour) {
            this.totalWorkHour = totalWorkHour;
        }

        public void setWorkAreaId(String workAreaId) {
            this.workAreaId = workAreaId;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public void setWorkHour(String workHour) {
            this.workHour = workHour;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }
    }
}
