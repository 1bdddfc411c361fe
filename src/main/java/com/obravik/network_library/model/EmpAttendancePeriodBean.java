/*
 * Carries attendance period data: a flag string, an int register setting, and a list of shift
 * entries. Each shift entry holds a date, a title, person and schedule ids, begin, end and current
 * times, two enable flags and its own list of clock records. The data nests three levels deep,
 * from the outer bean to ListBean to AttendanceListBean, and each level only stores the references
 * handed to it. The outer forcePhotograph and the innermost record fields default to empty
 * strings, but every ListBean field and both lists start as null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class EmpAttendancePeriodBean implements Serializable{

    /**
     * Kept as a String, so a yes/no test needs a string comparison; nothing here turns it into a
     * boolean.
     */
    private String forcePhotograph = "";//是否强制拍照

    public String getForcePhotograph() {
        return forcePhotograph;
    }

    public void setForcePhotograph(String forcePhotograph) {
        this.forcePhotograph = forcePhotograph;
    }
    /**
     * attendanceDate : yyyy-mm-dd
     * attendanceTitle : 考勤
     * empId : 人员id
     * workCalendarId : 排班id
     * beginTime : 班次开始时间 2月18日 08:00
     * endTime : 2月18日 08:00
     * currentTime : 当前时间
     * onWorkEnableFlag : 1可打上班卡 0不可打上班卡
     * offWorkEnableFlag : 1可打下班卡 0不可打下班卡
     * attendanceList : [{"attendanceTime":"yyyy-MM-dd HH:mm:ss","photoUrl":"照片地址","positionLat":"纬度","positionLon":"经度","positionLocation":"考勤地点","workFlag":"打卡类型 1上班 2下班"}]
     */

    private List<ListBean> list;
    /**
     * A primitive int, so it reads 0 until set. Nothing in this class checks its range or gives
     * meaning to negative values.
     */
    private int registerAuth;//允许考勤日期范围 -1表示不受限制

    public int getRegisterAuth() {
        return registerAuth;
    }

    public void setRegisterAuth(int registerAuth) {
        this.registerAuth = registerAuth;
    }

    /**
     * Returns the stored list itself, so any changes a caller makes to it are seen by every holder
     * of this bean. It is null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class whose fields have no initializers. Unlike the records inside it, every
     * getter here returns null on a fresh instance.
     */
    public static class ListBean implements Serializable{
        private String attendanceDate;
        private String attendanceTitle;
        private String empId;
        private String workCalendarId;
        /**
         * beginTime, endTime and currentTime are plain text that is not parsed here. Comparing
         * them as times needs a parser matched to the format the sender uses.
         */
        private String beginTime;
        private String endTime;
        private String currentTime;
        /**
         * Both enable flags are Strings rather than booleans, so deciding whether an action is
         * allowed means comparing text. Check a flag for null before calling a method on it.
         */
        private String onWorkEnableFlag;//1可打上班卡 0不可打上班卡
        private String offWorkEnableFlag;//1可打下班卡 0不可打下班卡
        /**
         * The clock records for this shift. It is null until set, which is distinct from a list
         * that was set but is empty.
         */
        private List<AttendanceListBean> attendanceList;

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate;
        }

        public String getAttendanceTitle() {
            return attendanceTitle;
        }

        public void setAttendanceTitle(String attendanceTitle) {
            this.attendanceTitle = attendanceTitle;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getWorkCalendarId() {
            return workCalendarId;
        }

        public void setWorkCalendarId(String workCalendarId) {
            this.workCalendarId = workCalendarId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getOnWorkEnableFlag() {
            return onWorkEnableFlag;
        }

        public void setOnWorkEnableFlag(String onWorkEnableFlag) {
            this.onWorkEnableFlag = onWorkEnableFlag;
        }

        public String getOffWorkEnableFlag() {
            return offWorkEnableFlag;
        }

        public void setOffWorkEnableFlag(String offWorkEnableFlag) {
            this.offWorkEnableFlag = offWorkEnableFlag;
        }

        public List<AttendanceListBean> getAttendanceList() {
            return attendanceList;
        }

        public void setAttendanceList(List<AttendanceListBean> attendanceList) {
            this.attendanceList = attendanceList;
        }

        /**
         * Has the same fields as the detail record in EmpAttendanceDetailBean, but with latitude
         * and longitude as Strings. Converting between the two types therefore means parsing, for
         * example with Double.parseDouble on each coordinate.
         */
        public static class AttendanceListBean implements Serializable{
            /**
             * attendanceTime : yyyy-MM-dd HH:mm:ss
             * photoUrl : 照片地址
             * positionLat : 纬度
             * positionLon : 经度
             * positionLocation : 考勤地点
             * workFlag : 打卡类型 1上班 2下班
             */

            private String attendanceTime = "";
            private String photoUrl = "";
            /**
             * The coordinates default to the empty string, and Double.parseDouble on that default
             * throws NumberFormatException, so check for empty before parsing.
             */
            private String positionLat = "";
            private String positionLon = "";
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

            public String getPositionLat() {
                return positionLat;
            }

            public void setPositionLat(String positionLat) {
                this.positionLat = positionLat;
            }

            public String getPositionLon() {
                return positionLon;
            }

            public void setPositionLon(String positionLon) {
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
}
