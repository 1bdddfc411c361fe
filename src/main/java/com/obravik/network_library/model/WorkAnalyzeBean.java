/*
 * Groups a list of date strings with a list of per-day statistics as a serializable bean. The
 * nested DayStatListBean carries one day's attendance and non-attendance figures, its work, start,
 * end and search dates, and an attendance rate, all as strings. Nothing here links the two lists,
 * and no check ties their lengths or orders together.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class WorkAnalyzeBean implements Serializable {

    /**
     * Both lists start as null until set, so callers must check for null before iterating.
     */
    private List<DayStatListBean> dayStatList;
    private List<String> dateList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<DayStatListBean> getDayStatList() {
        return dayStatList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setDayStatList(List<DayStatListBean> dayStatList) {
        this.dayStatList = dayStatList;
    }

    /**
     * Static and Serializable, so instances carry no hidden reference to a WorkAnalyzeBean and can
     * be serialized inside dayStatList.
     */
    public static class DayStatListBean implements Serializable{
        /**
         * Every field defaults to "" so unset values read back empty, not null.
         */
        private String attendance = "";
        private String unAttendance = "";
        private String workDate = "";
        private String startDate = "";
        private String endDate = "";
        private String searchDate = "";
        /**
         * Stored as given: nothing here computes it from attendance and unAttendance, so updating
         * either leaves this rate unchanged.
         */
        private String attendRate = "";

        public String getAttendRate() {
            return attendRate;
        }

        public String getAttendance() {
            return attendance;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getSearchDate() {
            return searchDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getUnAttendance() {
            return unAttendance;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setAttendRate(String attendRate) {
            this.attendRate = attendRate;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setUnAttendance(String unAttendance) {
            this.unAttendance = unAttendance;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }

}
