/*
 * Carries vehicle attendance and usage statistics for today, yesterday and last week, plus a
 * breakdown by vehicle class, in one serializable object. The four averages are strings that start
 * empty, and each of the four lists holds its own nested row type. Every setter stores the
 * reference it is given and every getter returns it, so nothing derives one field from another and
 * lists are shared with whoever passed them in.
 */
package com.obravik.network_library.model.operation;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆分析
 */

public class CarAnalyzeBean implements Serializable{

    /**
     * The averages start as "" instead of null, so a getter called before its setter returns an
     * empty string; a setter passed null still replaces that default with null.
     */
    private String todayAvgMileage ="";
    private String todayAvgTime ="";
    private String yesterdayAvgMileage ="";
    private String yesterdayAvgTime ="";
    /**
     * The lists have no initial value, so each getter returns null until its setter is called, and
     * callers iterating them must check for null first.
     */
    private List<TodayAttListBean> todayAttList;
    private List<YesterdayAttListBean> yesterdayAttList;
    private List<LastWeekAttListBean> lastWeekAttList;
    private List<VehClassAttListBean> vehClassAttList;

    public List<LastWeekAttListBean> getLastWeekAttList() {
        return lastWeekAttList;
    }

    public List<TodayAttListBean> getTodayAttList() {
        return todayAttList;
    }

    public String getTodayAvgMileage() {
        return todayAvgMileage;
    }

    public String getTodayAvgTime() {
        return todayAvgTime;
    }

    /**
     * Returns the same list instance stored by setVehClassAttList, so changes made through it are
     * visible to every holder of this bean.
     */
    public List<VehClassAttListBean> getVehClassAttList() {
        return vehClassAttList;
    }

    public List<YesterdayAttListBean> getYesterdayAttList() {
        return yesterdayAttList;
    }

    public String getYesterdayAvgMileage() {
        return yesterdayAvgMileage;
    }

    public String getYesterdayAvgTime() {
        return yesterdayAvgTime;
    }

    public void setLastWeekAttList(List<LastWeekAttListBean> lastWeekAttList) {
        this.lastWeekAttList = lastWeekAttList;
    }

    public void setTodayAttList(List<TodayAttListBean> todayAttList) {
        this.todayAttList = todayAttList;
    }

    public void setTodayAvgMileage(String todayAvgMileage) {
        this.todayAvgMileage = todayAvgMileage;
    }

    public void setTodayAvgTime(String todayAvgTime) {
        this.todayAvgTime = todayAvgTime;
    }

    public void setVehClassAttList(List<VehClassAttListBean> vehClassAttList) {
        this.vehClassAttList = vehClassAttList;
    }

    public void setYesterdayAttList(List<YesterdayAttListBean> yesterdayAttList) {
        this.yesterdayAttList = yesterdayAttList;
    }

    public void setYesterdayAvgMileage(String yesterdayAvgMileage) {
        this.yesterdayAvgMileage = yesterdayAvgMileage;
    }

    public void setYesterdayAvgTime(String yesterdayAvgTime) {
        this.yesterdayAvgTime = yesterdayAvgTime;
    }

    /**
     * Each field of this row type starts as "", so reading an unset field yields an empty string
     * rather than null.
     */
    public static class TodayAttListBean implements Serializable{
        private String attendance ="";
        private String attendanceDate ="";
        private String attendanceHour ="";
        private String mark ="";
        private String total ="";

        public String getAttendance() {
            return attendance;
        }

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public String getAttendanceHour() {
            return attendanceHour;
        }

        public String getMark() {
            return mark;
        }

        public String getTotal() {
            return total;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate;
        }

        public void setAttendanceHour(String attendanceHour) {
            this.attendanceHour = attendanceHour;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Has the same five fields as TodayAttListBean but is a separate type, so a
     * List<TodayAttListBean> cannot be assigned to yesterdayAttList without copying each row into
     * this class.
     */
    public static class YesterdayAttListBean implements Serializable{
        private String attendance ="";
        private String attendanceDate ="";
        private String attendanceHour ="";
        private String mark ="";
        private String total ="";

        public String getAttendance() {
            return attendance;
        }

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public String getAttendanceHour() {
            return attendanceHour;
        }

        public String getMark() {
            return mark;
        }

        public String getTotal() {
            return total;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate;
        }

        public void setAttendanceHour(String attendanceHour) {
            this.attendanceHour = attendanceHour;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * A third copy of the same field set; changing one of the three row classes does not change
     * the other two.
     */
    public static class LastWeekAttListBean implements Serializable{
        private String attendance ="";
        private String attendanceDate ="";
        private String attendanceHour ="";
        private String mark ="";
        private String total ="";

        public String getAttendance() {
            return attendance;
        }

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public String getAttendanceHour() {
            return attendanceHour;
        }

        public String getMark() {
            return mark;
        }

        public String getTotal() {
            return total;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate;
        }

        public void setAttendanceHour(String attendanceHour) {
            this.attendanceHour = attendanceHour;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Keeps only attendance and total from the daily rows and adds vehClass; all three start as
     * "".
     */
    public static class VehClassAttListBean implements Serializable{
        private String attendance ="";
        private String total ="";
        private String vehClass ="";

        public String getAttendance() {
            return attendance;
        }

        public String getTotal() {
            return total;
        }

        public String getVehClass() {
            return vehClass;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setVehClass(String vehClass) {
            this.vehClass = vehClass;
        }
    }
}
