/*
 * Groups the data for a usage chart: a list of dates, attendance rates by work date, and for each
 * vehicle class a list of totals by work date. Each nested type is a static, serializable class,
 * so it can be built and passed around on its own. Nothing enforces that the inner lists line up
 * with dateList by index or by date, so any matching is left to the code that reads them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class UseAnalyzeBean implements Serializable {

    /**
     * All three lists are null until they are set. Each getter returns the stored list itself, so
     * changes made through a returned list show up in this bean.
     */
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

    /**
     * Pairs an attendance rate with its workDate. The workDate starts as an empty string and the
     * rate starts at 0.0.
     */
    public static class AttendanceRateListBean implements Serializable {

        private double attendanceRate;
        private String workDate = "";

        public double getAttendanceRate() {
            return attendanceRate;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setAttendanceRate(double attendanceRate) {
            this.attendanceRate = attendanceRate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }

    /**
     * Holds one vehicle class and its list of dated totals. vehClass starts as an empty string,
     * while attendanceList stays null until setAttendanceList is called.
     */
    public static class VehClassWorkListBean implements Serializable {

        private List<AttendanceListBean> attendanceList;
        private String vehClass = "";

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

        /**
         * Holds a count for a single workDate. The total defaults to 0, so an unset entry cannot
         * be told apart from a real zero.
         */
        public static class AttendanceListBean implements Serializable {
            private int total;
            private String workDate = "";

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
