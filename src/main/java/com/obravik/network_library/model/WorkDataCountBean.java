/*
 * Serializable data holder for an attendance summary. It carries current and previous-day
 * attendance and absence counts, rates and averages, a rate-of-increase text, and two lists that
 * break the counts down per vehicle category. Every value is stored by a setter and returned
 * unchanged by its getter, so any agreement between fields, such as a rate matching its counts,
 * holds only if whoever fills the object keeps it. The nested classes VehSubsystemDutyListBean and
 * LastDutyListBean have the same four fields, but they are separate types, one per list.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 今日考勤率详情
 */
public class WorkDataCountBean implements Serializable {

    /**
     * 增长率
     */
    private String increaseRate = "";

    /**
     * 平均每日缺勤
     */
    private double avgUnattended;

    /**
     * 缺勤单台
     */
    private int unattendedCount;

    /**
     * 上日缺勤单台
     */
    private int lastUnattendedCount;

    /**
     * 平均考勤率
     */
    private double avgAttendance;

    /**
     * 考勤率
     */
    private double attendRate;

    /**
     * 上日考勤率
     */
    private double lastAttendRate;

    /**
     * 考勤单台
     */
    private int attendanceCount;

    /**
     * 上日考勤单台
     */
    private int lastAttendanceCount;

    /**
     * 车辆分类缺勤考勤单台详情
     */
    private List<VehSubsystemDutyListBean> vehSubsystemDutyList;

    /**
     * 上日缺勤考勤单台详情
     */
    private List<LastDutyListBean> lastDutyList;

    /**
     * Numeric fields are primitives, so an unset one reads as 0 rather than null. A freshly
     * constructed object returns 0.0 here and 0 from getAttendanceCount, and a caller cannot tell
     * that apart from a real zero.
     */
    public double getAttendRate() {
        return attendRate;
    }

    public int getAttendanceCount() {
        return attendanceCount;
    }

    public double getAvgAttendance() {
        return avgAttendance;
    }

    public double getAvgUnattended() {
        return avgUnattended;
    }

    /**
     * Starts as an empty string, so this returns "" rather than null until setIncreaseRate is
     * called. A null passed to the setter is stored as is.
     */
    public String getIncreaseRate() {
        return increaseRate;
    }

    public double getLastAttendRate() {
        return lastAttendRate;
    }

    public int getLastAttendanceCount() {
        return lastAttendanceCount;
    }

    /**
     * Returns null if setLastDutyList was never called. Otherwise it returns the stored list
     * reference itself, not a copy, so changes made through it are seen by this object.
     */
    public List<LastDutyListBean> getLastDutyList() {
        return lastDutyList;
    }

    public int getLastUnattendedCount() {
        return lastUnattendedCount;
    }

    public int getUnattendedCount() {
        return unattendedCount;
    }

    /**
     * Like getLastDutyList, this is null until set, and the list returned is the one held by this
     * object.
     */
    public List<VehSubsystemDutyListBean> getVehSubsystemDutyList() {
        return vehSubsystemDutyList;
    }

    public void setAttendRate(double attendRate) {
        this.attendRate = attendRate;
    }

    public void setAttendanceCount(int attendanceCount) {
        this.attendanceCount = attendanceCount;
    }

    public void setAvgAttendance(double avgAttendance) {
        this.avgAttendance = avgAttendance;
    }

    public void setAvgUnattended(double avgUnattended) {
        this.avgUnattended = avgUnattended;
    }

    public void setIncreaseRate(String increaseRate) {
        this.increaseRate = increaseRate;
    }

    public void setLastAttendRate(double lastAttendRate) {
        this.lastAttendRate = lastAttendRate;
    }

    public void setLastAttendanceCount(int lastAttendanceCount) {
        this.lastAttendanceCount = lastAttendanceCount;
    }

    public void setLastDutyList(List<LastDutyListBean> lastDutyList) {
        this.lastDutyList = lastDutyList;
    }

    public void setLastUnattendedCount(int lastUnattendedCount) {
        this.lastUnattendedCount = lastUnattendedCount;
    }

    public void setUnattendedCount(int unattendedCount) {
        this.unattendedCount = unattendedCount;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getVehSubsystemDutyList.
     */
    public void setVehSubsystemDutyList(List<VehSubsystemDutyListBean> vehSubsystemDutyList) {
        this.vehSubsystemDutyList = vehSubsystemDutyList;
    }


    /**
     * One per-category entry of vehSubsystemDutyList. It is Serializable because the outer object
     * can only be serialized when its list elements can be. Being static, it holds no reference to
     * an outer instance.
     */
    public static class VehSubsystemDutyListBean implements Serializable {

        /**
         * 车辆分类编码
         */
        private String vehSubsystemCode = "";

        /**
         * 车辆分类名称
         */
        private String vehSubsystemName = "";

        /**
         * 考勤单台
         */
        private int attendanceNumber;

        /**
         * 缺勤单台
         */
        private int unattendedNumber;


        public int getAttendanceNumber() {
            return attendanceNumber;
        }

        public int getUnattendedNumber() {
            return unattendedNumber;
        }

        public String getVehSubsystemCode() {
            return vehSubsystemCode;
        }

        public String getVehSubsystemName() {
            return vehSubsystemName;
        }

        public void setAttendanceNumber(int attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public void setUnattendedNumber(int unattendedNumber) {
            this.unattendedNumber = unattendedNumber;
        }

        public void setVehSubsystemCode(String vehSubsystemCode) {
            this.vehSubsystemCode = vehSubsystemCode;
        }

        public void setVehSubsystemName(String vehSubsystemName) {
            this.vehSubsystemName = vehSubsystemName;
        }

    }

    /**
     * Same four fields and defaults as VehSubsystemDutyListBean: the code and name start as empty
     * strings and both counts as 0. It is a separate type, so entries of one list cannot be placed
     * in the other without copying their fields.
     */
    public static class LastDutyListBean implements Serializable{
        /**
         * 车辆分类编码
         */
        private String vehSubsystemCode = "";

        /**
         * 车辆分类名称
         */
        private String vehSubsystemName = "";

        /**
         * 考勤单台
         */
        private int attendanceNumber;

        /**
         * 缺勤单台
         */
        private int unattendedNumber;


        public int getAttendanceNumber() {
            return attendanceNumber;
        }

        public int getUnattendedNumber() {
            return unattendedNumber;
        }

        public String getVehSubsystemCode() {
            return vehSubsystemCode;
        }

        public String getVehSubsystemName() {
            return vehSubsystemName;
        }

        public void setAttendanceNumber(int attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public void setUnattendedNumber(int unattendedNumber) {
            this.unattendedNumber = unattendedNumber;
        }

        public void setVehSubsystemCode(String vehSubsystemCode) {
            this.vehSubsystemCode = vehSubsystemCode;
        }

        public void setVehSubsystemName(String vehSubsystemName) {
            this.vehSubsystemName = vehSubsystemName;
        }
    }

}
