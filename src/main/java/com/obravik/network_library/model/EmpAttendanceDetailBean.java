/*
 * Carries an attendance detail result: a total kept as text and a list of individual clock
 * records. Each record has a time, a photo location string, coordinates, place text and a type
 * flag. The outer bean stores the list reference it is given without checking it, and the list
 * starts as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EmpAttendanceDetailBean implements Serializable{

    /**
     * attendanceTotal : 总数
     * attendanceList : [{"attendanceTime":"打卡时间 yyyy-MM-dd HH:mm:ss","photoUrl":"照片地址","positionLat":"纬度","positionLon":"经度","positionLocation":"考勤地址","workFlag":"打卡类型 1上班  2下班"}]
     */

    private String attendanceTotal = "";
    /**
     * Has no initializer, so getAttendanceList returns null on a fresh instance. Check for null
     * before looping over it.
     */
    private List<AttendanceListBean> attendanceList;

    public String getAttendanceTotal() {
        return attendanceTotal;
    }

    public void setAttendanceTotal(String attendanceTotal) {
        this.attendanceTotal = attendanceTotal;
    }

    public List<AttendanceListBean> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<AttendanceListBean> attendanceList) {
        this.attendanceList = attendanceList;
    }

    /**
     * Static, so it is serialized without any outer instance. It is a different type from the
     * same-named nested class in EmpAttendancePeriodBean, whose coordinates are Strings.
     */
    public static class AttendanceListBean implements Serializable{
        /**
         * attendanceTime : 打卡时间 yyyy-MM-dd HH:mm:ss
         * photoUrl : 照片地址
         * positionLat : 纬度
         * positionLon : 经度
         * positionLocation : 考勤地址
         * workFlag : 打卡类型 1上班  2下班
         */

        private String attendanceTime = "";
        private String photoUrl = "";
        /**
         * The coordinates are primitive doubles, so an absent value reads as 0.0, which is also a
         * valid latitude or longitude.
         */
        private double positionLat;
        private double positionLon;
        private String positionLocation = "";
        private String workFlag = "";

        public String getAttendanceTime() {
            return attendanceTime;
        }

        public void setAttendanceTime(String attendanceTime) {
            this.attendanceTime = attendanceTime;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public double getPositionLat() {
            return positionLat;
        }

        public void setPositionLat(double positionLat) {
            this.positionLat = positionLat;
        }

        public double getPositionLon() {
            return positionLon;
        }

        public void setPositionLon(double positionLon) {
            this.positionLon = positionLon;
        }

        public String getPositionLocation() {
            return positionLocation;
        }

        public void setPositionLocation(String positionLocation) {
            this.positionLocation = positionLocation;
        }

        public String getWorkFlag() {
            return workFlag;
        }

        public void setWorkFlag(String workFlag) {
            this.workFlag = workFlag;
        }
    }
}
