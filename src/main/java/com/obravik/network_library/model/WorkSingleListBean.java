/*
 * Serializable data holder for vehicle attendance. It holds the vehicle's identifying fields plus
 * dutyList, whose DutyListBean entries carry times, places, date, mileage and driver information.
 * No method computes anything. The outer fields productSerialNo, projectInnerNo, vehClass,
 * vehClassName and vehLicense repeat in every DutyListBean and are set separately, and nothing
 * here copies one into the other or checks that they agree.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkSingleListBean implements Serializable {

    //attendanceEndTime : 结束时间
    //attendanceTime : 开始时间
    // beginAdd : 开始地点名字
    // beginArea : 上班地点
    // dutyDate : 出勤日期 yyyy-MM-DD
    // endAdd : 结束地点名字
    // endArea : 下班地点
    // driverTime : 正常出勤
    // driverName: 出勤人名字
    private String productSerialNo;
    /**
     * These outer string fields have no initial value, so their getters return null until set. The
     * fields of DutyListBean differ: they start as empty strings.
     */
    private String projectInnerNo;
    private String vbiId;
    private String vehClass;
    private String vehClassName;
    private String vehLicense;
    /**
     * Null until setDutyList is called. The setter keeps the caller's list rather than copying it,
     * and the getter returns that same reference.
     */
    private List<DutyListBean> dutyList;

    public List<DutyListBean> getDutyList() {
        return dutyList;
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

    public void setDutyList(List<DutyListBean> dutyList) {
        this.dutyList = dutyList;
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
     * Static and Serializable, so entries of dutyList can be created on their own and serialized
     * along with the outer object.
     */
    public static class DutyListBean implements Serializable {
        /**
         * Every string field here starts as "", so callers can read them without a null check
         * unless a setter stores null.
         */
        private String attendanceEndTime = "";
        private String attendanceTime = "";
        private String beginAdd = "";
        private String beginArea = "";
        private String dutyDate = "";
        private String endAdd = "";
        private String endArea = "";
        /**
         * Held as a String like the other fields, so any arithmetic on the mileage needs parsing
         * by the caller. An empty string is the unset value.
         */
        private String driverMileage = "";
        private String driverName = "";
        private String driverTime = "";
        private String productSerialNo = "";
        private String projectInnerNo = "";
        private String vehClass = "";
        private String vehClassName = "";
        private String vehLicense = "";
        /**
         * Starts as an empty ArrayList, so getDrivers returns null only after setDrivers(null).
         * Items added to the returned list go straight into this entry.
         */
        private List<DriversBean> drivers = new ArrayList<>();

        public String getAttendanceEndTime() {
            return attendanceEndTime;
        }

        public String getAttendanceTime() {
            return attendanceTime;
        }

        public String getBeginAdd() {
            return beginAdd;
        }

        public String getBeginArea() {
            return beginArea;
        }

        public String getDriverMileage() {
            return driverMileage;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverTime() {
            return driverTime;
        }

        public List<DriversBean> getDrivers() {
            return drivers;
        }

        public String getDutyDate() {
            return dutyDate;
        }

        public String getEndAdd() {
            return endAdd;
        }

        public String getEndArea() {
            return endArea;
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

        public void setAttendanceEndTime(String attendanceEndTime) {
            this.attendanceEndTime = attendanceEndTime;
        }

        public void setAttendanceTime(String attendanceTime) {
            this.attendanceTime = attendanceTime;
        }

        public void setBeginAdd(String beginAdd) {
            this.beginAdd = beginAdd;
        }

        public void setBeginArea(String beginArea) {
            this.beginArea = beginArea;
        }

        public void setDriverMileage(String driverMileage) {
            this.driverMileage = driverMileage;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public void setDriverTime(String driverTime) {
            this.driverTime = driverTime;
        }

        /**
         * Replaces the current list with the caller's reference, so anything added to the previous
         * list is no longer reachable from this entry.
         */
        public void setDrivers(List<DriversBean> drivers) {
            this.drivers = drivers;
        }

        public void setDutyDate(String dutyDate) {
            this.dutyDate = dutyDate;
        }

        public void setEndAdd(String endAdd) {
            this.endAdd = endAdd;
        }

        public void setEndArea(String endArea) {
            this.endArea = endArea;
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
    }
}
