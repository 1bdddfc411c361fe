/*
 * Groups a single vehicle's identifying fields with a list of per-record alarm entries, held in
 * the nested AlarmListBean type. Values pass in through setters and come back unchanged through
 * getters. The outer identifier Strings have no initializer and start as null, while the nested
 * entry's Strings start as "", so null handling differs between the two levels. Both types
 * implement Serializable.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * Each outer field shares its name with a field inside every AlarmListBean entry, but the two
 * levels are set independently and nothing keeps them in agreement.
 */
public class NoticeSingleListBean implements Serializable {

    /**
     * alarmList : [{"driverMileage":0,"maxSpeed":0,"oilLeakCount":0,"overFenceCount":0,"overSpeedCount":0,"overTimeOfflineCount":0,"overTimeStopCount":0,"productSerialNo":"","projectInnerNo":"","vehClass":"","vehClassName":"","vehLicense":"","workDate":""}]
     * productSerialNo :
     * projectInnerNo :
     * vbiId :
     * vehClass :
     * vehClassName :
     * vehLicense :
     */

    private String productSerialNo;
    /**
     * Unlike the nested entries, these Strings start as null, so a caller reading them before the
     * setters run must handle null.
     */
    private String projectInnerNo;
    private String vbiId;
    private String vehClass;
    private String vehClassName;
    private String vehLicense;
    /**
     * Null until setAlarmList runs. The getter and setter share the same list reference, so
     * changes made through either reach the other.
     */
    private List<AlarmListBean> alarmList;

    public List<AlarmListBean> getAlarmList() {
        return alarmList;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehClassName() {
        return vehClassName;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    public void setAlarmList(List<AlarmListBean> alarmList) {
        this.alarmList = alarmList;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehClassName(String vehClassName) {
        this.vehClassName = vehClassName;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    /**
     * Static nested element type for alarmList. Each entry carries its own vehicle fields and work
     * date alongside per-type counts, mileage and speed.
     */
    public static class AlarmListBean implements Serializable {
        /**
         * driverMileage : 0
         * maxSpeed : 0
         * oilLeakCount : 0
         * overFenceCount : 0
         * overSpeedCount : 0
         * overTimeOfflineCount : 0
         * overTimeStopCount : 0
         * productSerialNo :
         * projectInnerNo :
         * vehClass :
         * vehClassName :
         * vehLicense :
         * workDate :
         */

        private double driverMileage;// 行驶里程
        private double maxSpeed;// 速度
        private int oilLeakCount;// 泄漏报警
        /**
         * Unlike its neighbours, overFenceCount carries no inline note, but it is stored and
         * returned the same way as the other counts.
         */
        private int overFenceCount;
        private int overSpeedCount;// 超过限速
        private int overTimeOfflineCount;// 超时离线
        private int overTimeStopCount;// 超时停车
        /**
         * These Strings default to "", so an entry read before any setter call yields empty text
         * rather than null.
         */
        private String productSerialNo = "";// 生产编号
        private String projectInnerNo = "";// 项目编号
        private String vehClass = "";// 车系code
        private String vehClassName = "";// 车系Name
        private String vehLicense = "";// 车牌号
        private String workDate = "";// 作业日期

        public double getDriverMileage() {
            return driverMileage;
        }

        public double getMaxSpeed() {
            return maxSpeed;
        }

        public int getOilLeakCount() {
            return oilLeakCount;
        }

        public int getOverFenceCount() {
            return overFenceCount;
        }

        public int getOverSpeedCount() {
            return overSpeedCount;
        }

        public int getOverTimeOfflineCount() {
            return overTimeOfflineCount;
        }

        public int getOverTimeStopCount() {
            return overTimeStopCount;
        }

        public String getProductSerialNo() {
            return productSerialNo;
        }

        public String getProjectInnerNo() {
            return projectInnerNo;
        }

        public String getVehClass() {
            return vehClass;
        }

        public String getVehClassName() {
            return vehClassName;
        }

        public String getVehLicense() {
            return vehLicense;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setDriverMileage(double driverMileage) {
            this.driverMileage = driverMileage;
        }

        public void setMaxSpeed(double maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public void setOilLeakCount(int oilLeakCount) {
            this.oilLeakCount = oilLeakCount;
        }

        public void setOverFenceCount(int overFenceCount) {
            this.overFenceCount = overFenceCount;
        }

        public void setOverSpeedCount(int overSpeedCount) {
            this.overSpeedCount = overSpeedCount;
        }

        public void setOverTimeOfflineCount(int overTimeOfflineCount) {
            this.overTimeOfflineCount = overTimeOfflineCount;
        }

        public void setOverTimeStopCount(int overTimeStopCount) {
            this.overTimeStopCount = overTimeStopCount;
        }

        public void setProductSerialNo(String productSerialNo) {
            this.productSerialNo = productSerialNo;
        }

        public void setProjectInnerNo(String projectInnerNo) {
            this.projectInnerNo = projectInnerNo;
        }

        public void setVehClass(String vehClass) {
            this.vehClass = vehClass;
        }

        public void setVehClassName(String vehClassName) {
            this.vehClassName = vehClassName;
        }

        public void setVehLicense(String vehLicense) {
            this.vehLicense = vehLicense;
        }

        /**
         * Accepts any string, including null, which then replaces the "" default.
         */
        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }
}
