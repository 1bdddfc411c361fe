/*
 * Carries one grid record: String values such as area type, colour, range, radius, road length and
 * work hours, plus a nested list of EmpStaticEntityBean entries. It exposes them through one
 * getter and one setter per field. Numeric-looking values such as the completion percent, radius
 * and hours are held as text, so callers must parse them before doing arithmetic. No field has an
 * initialiser, so every value, the list included, is null until its setter runs.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization includes empStaticEntityList and its elements, so each EmpStaticEntityBean
 * must be serializable for writing to succeed. No serialVersionUID is declared, so the JVM derives
 * one from the class shape.
 */
public class GetWorkGridBean implements Serializable {

    private String areaType;//区域类型
    private String areaTypeName;//区域类型名称
    private String colour;//微网格区域颜色
    private String crossoverPoints;//交接点
    private String gridArea;//区域编码
    /**
     * Stored as text exactly as set; nothing here parses it or checks its range.
     */
    private String gridCompletionPercent;//计划完成率
    private String gridEdgeTypeName;//边缘类型名称
    private String gridHeadEmpName;//负责人
    private String gridId;//区域ID
    private String gridName;//微网格名称
    /**
     * Text like gridRange; neither is parsed, and nothing ties the radius to the range.
     */
    private String gridRadius;//网格半径
    private String gridRange;//区域范围
    private String gridType;//区域类别
    private String projectId;//项目id
    private String regionName;//所属组织机构
    private String roadLength;//道路长度
    /**
     * totalCalculateWorkHour and totalWorkHour are separate strings. This class neither compares
     * them nor derives one from the other or from gridCompletionPercent.
     */
    private String totalCalculateWorkHour;//区域实际工时
    private String totalWorkHour;//区域计划工时
    private String userContact;//联系方式
    private String workDate;//区域行程日期
    /**
     * workFlag and workFlagName are set independently, so a caller can store a flag whose name
     * does not match it.
     */
    private String workFlag;//调配标记
    private String workFlagName;//调配标记名称
    private String workPoint;//起点
    private String zoneName;//区域名称
    /**
     * Has no initialiser, so it is null rather than empty until setEmpStaticEntityList runs.
     * Callers must check for null before iterating.
     */
    private List<EmpStaticEntityBean> empStaticEntityList;//人员静态数据列表

    public String getAreaType() {
        return areaType;
    }

    public String getAreaTypeName() {
        return areaTypeName;
    }

    public String getColour() {
        return colour;
    }

    public String getCrossoverPoints() {
        return crossoverPoints;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this object's
     * list. It may be null.
     */
    public List<EmpStaticEntityBean> getEmpStaticEntityList() {
        return empStaticEntityList;
    }

    public String getGridArea() {
        return gridArea;
    }

    public String getGridCompletionPercent() {
        return gridCompletionPercent;
    }

    public String getGridEdgeTypeName() {
        return gridEdgeTypeName;
    }

    public String getGridHeadEmpName() {
        return gridHeadEmpName;
    }

    public String getGridId() {
        return gridId;
    }

    public String getGridName() {
        return gridName;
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

    public String getProjectId() {
        return projectId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRoadLength() {
        return roadLength;
    }

    public String getTotalCalculateWorkHour() {
        return totalCalculateWorkHour;
    }

    public String getTotalWorkHour() {
        return totalWorkHour;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWorkFlag() {
        return workFlag;
    }

    public String getWorkFlagName() {
        return workFlagName;
    }

    public String getWorkPoint() {
        return workPoint;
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

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCrossoverPoints(String crossoverPoints) {
        this.crossoverPoints = crossoverPoints;
    }

    /**
     * Keeps the given list reference without copying or null-checking it.
     */
    public void setEmpStaticEntityList(List<EmpStaticEntityBean> empStaticEntityList) {
        this.empStaticEntityList = empStaticEntityList;
    }

    public void setGridArea(String gridArea) {
        this.gridArea = gridArea;
    }

    public void setGridCompletionPercent(String gridCompletionPercent) {
        this.gridCompletionPercent = gridCompletionPercent;
    }

    public void setGridEdgeTypeName(String gridEdgeTypeName) {
        this.gridEdgeTypeName = gridEdgeTypeName;
    }

    public void setGridHeadEmpName(String gridHeadEmpName) {
        this.gridHeadEmpName = gridHeadEmpName;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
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

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRoadLength(String roadLength) {
        this.roadLength = roadLength;
    }

    public void setTotalCalculateWorkHour(String totalCalculateWorkHour) {
        this.totalCalculateWorkHour = totalCalculateWorkHour;
    }

    public void setTotalWorkHour(String totalWorkHour) {
        this.totalWorkHour = totalWorkHour;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setWorkFlag(String workFlag) {
        this.workFlag = workFlag;
    }

    public void setWorkFlagName(String workFlagName) {
        this.workFlagName = workFlagName;
    }

    public void setWorkPoint(String workPoint) {
        this.workPoint = workPoint;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
