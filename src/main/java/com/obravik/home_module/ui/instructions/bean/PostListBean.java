/*
 * Data holder for one post: grid, region and post details as strings, plus the worker shifts
 * scheduled for it. InstructionsContentsAdapter reads postName, regionName, gridLength and
 * workGridArea for the card text and hands workerTimeInfoList to a nested list. The nested
 * WorkerTimeInfoListBean supplies each shift row. Every field stays null or 0 until its setter
 * runs.
 */
package com.obravik.home_module.ui.instructions.bean;

import java.io.Serializable;
import java.util.List;

public class PostListBean implements Serializable {
    /**
     * "id": "", //ID
     * "colour": "", //颜色
     * "gridLength": "", //施工网格长度
     * "mechanicalGridLength": "",//机械施工网格长度
     * "postName": "", //岗位名称
     * "projectId": "", //项目Id
     * "regionName": "", //区域名称
     * "sceneId": "", //场景Id
     * "workGridArea": "", //施工网格范围
     */

    private String id;
    private String colour;
    private String gridLength;
    private String mechanicalGridLength;
    /**
     * postName is hidden on the first card only, chosen by position rather than by its value.
     */
    private String postName;
    private String projectId;
    private String regionName;
    private String sceneId;
    private String workGridArea;
    /**
     * Not in the field list above; it is a plain string alongside the other ids.
     */
    private String zoneId;

    /**
     * Null until set; the adapter passes it straight to setNewData of the inner shift list.
     */
    private List<WorkerTimeInfoListBean> workerTimeInfoList;

    public String getColour() {
        return colour;
    }

    public String getGridLength() {
        return gridLength;
    }

    public String getId() {
        return id;
    }

    public String getMechanicalGridLength() {
        return mechanicalGridLength;
    }

    public String getPostName() {
        return postName;
    }


    public String getProjectId() {
        return projectId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getWorkGridArea() {
        return workGridArea;
    }

    public List<WorkerTimeInfoListBean> getWorkerTimeInfoList() {
        return workerTimeInfoList;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setGridLength(String gridLength) {
        this.gridLength = gridLength;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMechanicalGridLength(String mechanicalGridLength) {
        this.mechanicalGridLength = mechanicalGridLength;
    }


    public void setPostName(String postName) {
        this.postName = postName;
    }


    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setWorkGridArea(String workGridArea) {
        this.workGridArea = workGridArea;
    }


    public void setWorkerTimeInfoList(List<WorkerTimeInfoListBean> workerTimeInfoList) {
        this.workerTimeInfoList = workerTimeInfoList;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Static nested and Serializable, so a PostListBean holding these shifts can be serialized
     * without capturing an outer instance. Without Serializable here, serializing a post with
     * shifts would fail.
     */
    public static class WorkerTimeInfoListBean implements Serializable {
        private String empName;
        private String endTime;
        /**
         * Numeric ids here are ints, while postId is a string; an id that is never set reads 0.
         */
        private int gridId;
        private int id;
        private String postId;
        /**
         * Kept as an int, so 0 can mean either unset or a real count of zero.
         */
        private int requiredCount;
        private String rosteringPeriod;
        /**
         * startTime and endTime are joined as start-end by InstructionsContentAdapter, which
         * treats null or empty as an empty string; empName is shown beside them.
         */
        private String startTime;


        public String getEmpName() {
            return empName;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getGridId() {
            return gridId;
        }

        public int getId() {
            return id;
        }

        public String getPostId() {
            return postId;
        }

        public int getRequiredCount() {
            return requiredCount;
        }

        public String getRosteringPeriod() {
            return rosteringPeriod;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGridId(int gridId) {
            this.gridId = gridId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setRequiredCount(int requiredCount) {
            this.requiredCount = requiredCount;
        }

        public void setRosteringPeriod(String rosteringPeriod) {
            this.rosteringPeriod = rosteringPeriod;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
