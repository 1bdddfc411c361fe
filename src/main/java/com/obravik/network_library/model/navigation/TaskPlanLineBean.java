/*
 * Describes a task plan line for one region. It holds the region id and name, task level, last
 * update date, vbiId, polylineCount, and regionRangeObj, a list of lists of points. Each point is
 * a RegionRangeObjBean carrying lat and lon as Number.
 */
package com.obravik.network_library.model.navigation;

import java.io.Serializable;
import java.util.List;

public class TaskPlanLineBean implements Serializable {
    /**
     * Held as a double, so a whole count such as 3 reads back as 3.0.
     */
    private double polylineCount;

    /**
     * The field and its accessors use the spelling reginId; an int that starts at 0, so an unset
     * id reads as 0.
     */
    private int reginId;

    private String regionName;

    /**
     * The outer list holds inner lists of points. For example, two inner lists of 4 and 5 points
     * hold 9 points in all. The field is null until set and is stored by reference.
     */
    private List<List<RegionRangeObjBean>> regionRangeObj;

    private int taskLevel;

    private String taskPlanUpdateDate;

    private int vbiId;

    public double getPolylineCount() {
        return polylineCount;
    }

    public int getReginId() {
        return reginId;
    }

    public String getRegionName() {
        return regionName;
    }

    public List<List<RegionRangeObjBean>> getRegionRangeObj() {
        return regionRangeObj;
    }

    public int getTaskLevel() {
        return taskLevel;
    }

    public String getTaskPlanUpdateDate() {
        return taskPlanUpdateDate;
    }

    public int getVbiId() {
        return vbiId;
    }

    public void setPolylineCount(double polylineCount) {
        this.polylineCount = polylineCount;
    }

    public void setReginId(int reginId) {
        this.reginId = reginId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionRangeObj(List<List<RegionRangeObjBean>> regionRangeObj) {
        this.regionRangeObj = regionRangeObj;
    }

    public void setTaskLevel(int taskLevel) {
        this.taskLevel = taskLevel;
    }

    public void setTaskPlanUpdateDate(String taskPlanUpdateDate) {
        this.taskPlanUpdateDate = taskPlanUpdateDate;
    }

    public void setVbiId(int vbiId) {
        this.vbiId = vbiId;
    }

    /**
     * lat and lon are typed as Number, so an Integer or a Double can be stored. Callers read them
     * with doubleValue(), which throws NullPointerException if the value was never set.
     */
    public static class RegionRangeObjBean implements Serializable {
        private Number lat;

        private Number lon;

        public Number getLat() {
            return lat;
        }

        public Number getLon() {
            return lon;
        }

        public void setLat(Number lat) {
            this.lat = lat;
        }

        public void setLon(Number lon) {
            this.lon = lon;
        }
    }
}
