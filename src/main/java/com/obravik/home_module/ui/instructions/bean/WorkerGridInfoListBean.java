/*
 * Data holder for one worker grid entry: grid fields, the post, region, scene and work area it
 * belongs to, a mechanical-work flag and an integer selection flag. It has only getters and
 * setters, so no value is checked or derived, and every field is null or 0 until set.
 */
package com.obravik.home_module.ui.instructions.bean;

import java.io.Serializable;

public class WorkerGridInfoListBean implements Serializable {

    private int areaType;
    private String colour;
    private String crossoverPoints;
    private String gridEdgeType;
    /**
     * gridId is a string here but an int in PostListBean.WorkerTimeInfoListBean, so matching the
     * two needs a conversion.
     */
    private String gridId;
    private String gridLength;
    private String gridName;
    private String gridRadius;
    private String gridRange;
    private int gridType;
    /**
     * id, regionId, areaType and gridType are ints, so a value never set reads 0 and cannot be
     * told from a real 0; the other ids are strings.
     */
    private int id;    //ID
    /**
     * Stored as a string, so the 0 and 1 codes must be compared as "0" and "1", not as numbers.
     */
    private String isMechanical;   //是否机械作业(0否 1是)
    /**
     * A separate field, not derived from isMechanical.
     */
    private String isMechanicalName;
    private String postId; //岗位Id
    private String postName;    //岗位名称
    private int regionId;   //区域Id
    private String regionName;  //区域名称
    private String sceneId; //场景Id
    private String workAreaId;  //作业区域ID
    /**
     * An int here, unlike the Boolean selectTag in SceneListBean and InstructionsSelectBean; it
     * starts at 0.
     */
    private int selectTag;

    public int getAreaType() {
        return areaType;
    }

    public String getColour() {
        return colour;
    }

    public String getCrossoverPoints() {
        return crossoverPoints;
    }

    public String getGridEdgeType() {
        return gridEdgeType;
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

    public String getGridRadius() {
        return gridRadius;
    }

    public String getGridRange() {
        return gridRange;
    }

    public int getGridType() {
        return gridType;
    }

    public int getId() {
        return id;
    }

    public String getIsMechanical() {
        return isMechanical;
    }

    public String getIsMechanicalName() {
        return isMechanicalName;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostName() {
        return postName;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getSelectTag() {
        return selectTag;
    }

    public String getWorkAreaId() {
        return workAreaId;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCrossoverPoints(String crossoverPoints) {
        this.crossoverPoints = crossoverPoints;
    }

    public void setGridEdgeType(String gridEdgeType) {
        this.gridEdgeType = gridEdgeType;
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

    public void setGridRadius(String gridRadius) {
        this.gridRadius = gridRadius;
    }

    public void setGridRange(String gridRange) {
        this.gridRange = gridRange;
    }

    public void setGridType(int gridType) {
        this.gridType = gridType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMechanical(String isMechanical) {
        this.isMechanical = isMechanical;
    }

    public void setIsMechanicalName(String isMechanicalName) {
        this.isMechanicalName = isMechanicalName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSelectTag(int selectTag) {
        this.selectTag = selectTag;
    }

    public void setWorkAreaId(String workAreaId) {
        this.workAreaId = workAreaId;
    }
}
