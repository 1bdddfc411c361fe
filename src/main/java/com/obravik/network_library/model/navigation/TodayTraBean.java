/*
 * Holds the current vehicle's trajectory as two point collections: a flat list of running points
 * and a list of lists of work points. Both point classes carry lat and lon as Number and have
 * plain accessors.
 */
package com.obravik.network_library.model.navigation;

import java.io.Serializable;
import java.util.List;

/**
 * 当前车辆作业轨迹
 */
public class TodayTraBean implements Serializable {
    /**
     * Running points form one flat list, while work points are grouped. For example, three work
     * runs of 10, 0 and 7 points give an outer list of size 3, and an empty inner list is allowed.
     */
    private List<RunningTrajectoryObjBean> runningTrajectoryObj;

    private List<List<WorkTrajectoryObjBean>> workTrajectoryObj;

    public List<RunningTrajectoryObjBean> getRunningTrajectoryObj() {
        return runningTrajectoryObj;
    }

    public List<List<WorkTrajectoryObjBean>> getWorkTrajectoryObj() {
        return workTrajectoryObj;
    }

    public void setRunningTrajectoryObj(List<RunningTrajectoryObjBean> runningTrajectoryObj) {
        this.runningTrajectoryObj = runningTrajectoryObj;
    }

    public void setWorkTrajectoryObj(List<List<WorkTrajectoryObjBean>> workTrajectoryObj) {
        this.workTrajectoryObj = workTrajectoryObj;
    }

    /**
     * Has the same fields as RunningTrajectoryObjBean but is a separate type, so a list of one
     * kind cannot be assigned to a field of the other.
     */
    public static class WorkTrajectoryObjBean implements Serializable {
        /**
         * 纬度
         */
        private Number lat;

        /**
         * 经度
         */
        private Number lon;

        /**
         * Returns the stored Number, which is null until set. Calling doubleValue() on an unset
         * point throws NullPointerException.
         */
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

    public static class RunningTrajectoryObjBean implements Serializable {
        /**
         * 纬度
         */
        private Number lat;

        /**
         * 经度
         */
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
