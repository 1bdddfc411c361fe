/*
 * Carries one grid's detail record: area, edge type, owner, length, road length, work date and
 * flag values as Strings, plus a list of GetGridStaticEntityBean entries. Each field has a plain
 * getter and setter. No value is computed, checked or defaulted, so every field, the list
 * included, reads null until set.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes gridStaticEntityList with its elements, so each
 * GetGridStaticEntityBean must be serializable. No serialVersionUID is declared, so the JVM
 * derives one from the class shape.
 */
public class GetWorkGridDetailsBean implements Serializable {

    private String areaType;//区域类型
    private String areaTypeName;//区域类型名称
    private String gridArea;//区域编码
    /**
     * gridEdgeType and gridEdgeTypeName, like areaType/areaTypeName and workFlag/workFlagName, are
     * stored independently. Nothing keeps a code in step with its name.
     */
    private String gridEdgeType;//边缘类型
    private String gridEdgeTypeName;//边缘类型名称
    private String gridHeadEmpName;//负责人
    private String gridId;//微网格ID
    /**
     * gridLength and roadLength are both text with no unit conversion, and neither is derived from
     * the other.
     */
    private String gridLength;//区域长度
    private String gridName;//微网格名称
    /**
     * Null until setGridStaticEntityList runs, so callers must check before iterating.
     */
    private List<GetGridStaticEntityBean> gridStaticEntityList;//区域人员列表
    private String projectId;//项目ID
    private String roadLength;//道路长度
    private String regionName;//所属组织机构
    private String regionArea;//区域
    private String userContact;//联系方式
    private String workDate;//区域行程日期
    private String workFlag;//调配标记
    private String workFlagName;//调配标记名称
    private String workPoint;//起点
    private String zoneName;//区域名称

    public String getAreaType() {
        return areaType;
    }

    public String getAreaTypeName() {
        return areaTypeName;
    }

    public String getGridArea() {
        return gridArea;
    }

    public String getGridEdgeType() {
        return gridEdgeType;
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

    public String getGridLength() {
        return gridLength;
    }

    public String getGridName() {
        return gridName;
    }

    /**
     * Returns the stored reference, not a copy; edits through it change this object's list.
     */
    public List<GetGridStaticEntityBean> getGridStaticEntityList() {
        return gridStaticEntityList;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRegionArea() {
        return regionArea;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRoadLength() {
        return roadLength;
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

    public void setGridArea(String gridArea) {
        this.gridArea = gridArea;
    }

    public void setGridEdgeType(String gridEdgeType) {
        this.gridEdgeType = gridEdgeType;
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

    public void setGridLength(String gridLength) {
        this.gridLength = gridLength;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    /**
     * Keeps the caller's reference as given, without copying it or rejecting null.
     */
    public void setGridStaticEntityList(List<GetGridStaticEntityBean> gridStaticEntityList) {
        this.gridStaticEntityList = gridStaticEntityList;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegionArea(String regionArea) {
        this.regionArea = regionArea;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRoadLength(String roadLength) {
        this.roadLength = roadLength;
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
