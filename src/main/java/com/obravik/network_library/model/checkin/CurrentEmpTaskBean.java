/*
 * Holds one employee's current task as a plain serializable record: an id, timing and state
 * numbers, text fields and a list of photo records, each photo carrying its own coordinates, step
 * and creation time as strings. Nothing is computed or checked; each getter returns what its
 * setter last stored, or the field's initial value if no setter has run.
 */
package com.obravik.network_library.model.checkin;

import java.io.Serializable;
import java.util.List;

public class CurrentEmpTaskBean implements Serializable {

    /**
     * Starts at 0, the same value an unset int field holds, so a reader cannot tell an explicit 0
     * from a value never set; countdown, id and isInTask behave the same way.
     */
    private int preTime=0;

    private String clockExplain;
    private int countdown;
    private String endTime;
    private int id;
    private int isInTask;
    /**
     * Kept apart from photoList and never updated from it, so a list of three photos can sit
     * beside a count of "5".
     */
    private String photoCount;
    private List<PhotoListBean> photoList;
    private String taskNum;

    public String getClockExplain() {
        return clockExplain;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getIsInTask() {
        return isInTask;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public int getPreTime() {
        return preTime;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setClockExplain(String clockExplain) {
        this.clockExplain = clockExplain;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsInTask(int isInTask) {
        this.isInTask = isInTask;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getPhotoList; an unset list reads null, not empty.
     */
    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public void setPreTime(int preTime) {
        this.preTime = preTime;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    /**
     * Static, so a photo record can be built on its own; it implements Serializable because Java
     * serialization requires it of every element reached through photoList.
     */
    public static class PhotoListBean implements Serializable {

        private String clcokAddress;
        private String clockLat;
        private String clockLon;
        private String clockStep;
        private String createTime;
        private String url;

        public String getClcokAddress() {
            return clcokAddress;
        }

        public String getClockLat() {
            return clockLat;
        }

        public String getClockLon() {
            return clockLon;
        }

        public String getClockStep() {
            return clockStep;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUrl() {
            return url;
        }

        public void setClcokAddress(String clcokAddress) {
            this.clcokAddress = clcokAddress;
        }

        public void setClockLat(String clockLat) {
            this.clockLat = clockLat;
        }

        public void setClockLon(String clockLon) {
            this.clockLon = clockLon;
        }

        public void setClockStep(String clockStep) {
            this.clockStep = clockStep;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
