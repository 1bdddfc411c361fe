/*
 * Carries a list of date strings and a list of DayAlarmListBean records as a serializable data
 * holder that has only accessors; nothing here ties the two lists together by index or length.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class AbnormalAnalyzeBean implements Serializable {
    /**
     * Has no initializer, so this is null until setDateList runs; the same holds for dayAlarmList.
     */
    private List<String> dateList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<DayAlarmListBean> getDayAlarmList() {
        return dayAlarmList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setDayAlarmList(List<DayAlarmListBean> dayAlarmList) {
        this.dayAlarmList = dayAlarmList;
    }

    private List<DayAlarmListBean> dayAlarmList;
    /**
     * Being static, it serializes without an outer instance, and it is Serializable because each
     * element of the outer list is written along with it.
     */
    public static class DayAlarmListBean implements Serializable{

        public String getCount() {
            return count;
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

        public String getWorkDate() {
            return workDate;
        }

        public void setCount(String count) {
            this.count = count;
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

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        /**
         * These fields start empty, so a new record never returns null, but the setters accept and
         * store null.
         */
        private String count = "";
        private String workDate = "";
        private String startDate = "";
        private String endDate = "";
        private String searchDate = "";
    }
}
