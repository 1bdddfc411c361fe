/*
 * Holds data for attendance-rate curves: a list of date strings, one rate per work date, and for
 * each vehicle class a list of dated totals. Nested static classes carry the rows, and every list
 * is null until set and stored as given.
 */
package com.obravik.network_library.model.operation;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆不同类型出勤率曲线
 */

public class CarAnalyzeBean1 implements Serializable{

    private List<AttendanceRateListBean> attendanceRateList;
    private List<String> dateList;
    private List<VehClassWorkListBean> vehClassWorkList;

    public List<AttendanceRateListBean> getAttendanceRateList() {
        return attendanceRateList;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public List<VehClassWorkListBean> getVehClassWorkList() {
        return vehClassWorkList;
    }

    public void setAttendanceRateList(List<AttendanceRateListBean> attendanceRateList) {
        this.attendanceRateList = attendanceRateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setVehClassWorkList(List<VehClassWorkListBean> vehClassWorkList) {
        this.vehClassWorkList = vehClassWorkList;
    }

    public static class AttendanceRateListBean implements Serializable{
        /**
         * Typed as Number, so the value may be an integer or a decimal type; callers read it with
         * doubleValue() or intValue() and must handle null when it was never set.
         */
        private Number attendanceRate;
        private String workDate ="";

        public Number getAttendanceRate() {
            return attendanceRate;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setAttendanceRate(Number attendanceRate) {
            this.attendanceRate = attendanceRate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }

    public static class VehClassWorkListBean implements Serializable{
        /**
         * Null until set; each entry pairs a work date with a count for this vehicle class.
         */
        private List<AttendanceListBean> attendanceList;
        private String vehClass="";

        public List<AttendanceListBean> getAttendanceList() {
            return attendanceList;
        }

        public String getVehClass() {
            return vehClass;
        }

        public void setAttendanceList(List<AttendanceListBean> attendanceList) {
            this.attendanceList = attendanceList;
        }

        public void setVehClass(String vehClass) {
            this.vehClass = vehClass;
        }

        public static class AttendanceListBean implements Serializable{
            /**
             * Primitive int, so a missing count and a count of zero both read as 0.
             */
            private int total;
            /**
             * Starts as "", so getWorkDate never returns null unless setWorkDate(null) is called.
             */
            private String workDate="";

            public int getTotal() {
                return total;
            }

            public String getWorkDate() {
                return workDate;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }
        }
    }
}
