/*
 * Holds one person's static grid assignment: the grid and area they belong to, calculated, planned
 * and total work hours, a work percentage and a duty flag, all as Strings. The class only stores
 * and returns values through paired getters and setters. No hour or percentage is computed from
 * the others, every field starts null, and no setter checks its argument.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;

/**
 * Unlike the grid classes above, this class holds no nested list, so Java serialization writes
 * only these String fields. No serialVersionUID is declared.
 */
public class GridStaticBean implements Serializable {
    private String areaType;//区域类型
    private String areaTypeName;//区域类型名称
    /**
     * calculateWorkHour, gridPlanWorkHour, workHour and empWorkPercentage are independent strings.
     * empWorkPercentage is not derived here from calculated over planned hours, and the setters do
     * not keep these four consistent.
     */
    private String calculateWorkHour;//实际工时
    private String empId;//人员ID
    private String empWorkPercentage;//人员工时比率
    private String gridArea;//微网格区域code
    private String gridHeadEmpName;//负责人
    private String gridName;//微网格名称
    private String gridPlanWorkHour;//计划工时
    /**
     * gridRadius and gridRange are plain text; nothing parses them or ties one to the other.
     */
    private String gridRadius;//网格半径
    private String gridRange;//区域范围
    private String gridType;//微网格类别
    private String regionName;//区域
    /**
     * Stored as text with no format parsed or checked.
     */
    private String rosteringPeriod;//行程时间
    /**
     * workFlag and workFlagName are set separately, so nothing guarantees the name matches the
     * flag.
     */
    private String workFlag;//值班标记
    private String workFlagName;//值班标记名称
    private String workHour;//工时
    private String zoneName;//所属区域

    public String getAreaType() {
        return areaType;
    }

    public String getAreaTypeName() {
        return areaTypeName;
    }

    public String getCalculateWorkHour() {
        return calculateWorkHour;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpWorkPercentage() {
        return empWorkPercentage;
    }

    public String getGridArea() {
        return gridArea;
    }

    public String getGridHeadEmpName() {
        return gridHeadEmpName;
    }

    public String getGridName() {
        return gridName;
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

    public String getGridType() {
        return gridType;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRosteringPeriod() {
        return rosteringPeriod;
    }

    public String getWorkFlag() {
        return workFlag;
    }

    public String getWorkFlagName() {
        return workFlagName;
    }

    public String getWorkHour() {
        return workHour;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public void setAreaTypeName(String areaTypeName) {
        this.areaTypeName = areaTypeName;
    }

    public void setCalculateWorkHour(String calculateWorkHour) {
        this.calculateWorkHour = calculateWorkHour;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Stores the value as given, so any text, or null, is accepted as the percentage.
     */
    public void setEmpWorkPercentage(String empWorkPercentage) {
        this.empWorkPercentage = empWorkPercentage;
    }

    public void setGridArea(String gridArea) {
        this.gridArea = gridArea;
    }

    public void setGridHeadEmpName(String gridHeadEmpName) {
        this.gridHeadEmpName = gridHeadEmpName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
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

    public void setGridType(String gridType) {
        this.gridType = gridType;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRosteringPeriod(String rosteringPeriod) {
        this.rosteringPeriod = rosteringPeriod;
    }

    public void setWorkFlag(String workFlag) {
        this.workFlag = workFlag;
    }

    public void setWorkFlagName(String workFlagName) {
        this.workFlagName = workFlagName;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
