/*
 * Groups alarm figures two ways, as a list of per-day entries and a list of per-vehicle entries,
 * each element one of the two static nested beans. The outer lists stay null until their setters
 * run, while every String in the nested beans starts as "". Counts are held as text, so summing or
 * charting them needs parsing by the caller.
 */
package com.obravik.network_library.model.report;

import java.io.Serializable;
import java.util.List;

public class DataAlarmBean  implements Serializable {
    /**
     * The setters keep the caller's list reference rather than a copy, so later changes to that
     * list show through the getter.
     */
    private List<DayAlarmListBean> dayAlarmList;
    private List<VehAlarmListBean> vehAlarmList;


    public List<DayAlarmListBean> getDayAlarmList() {
        return dayAlarmList;
    }

    public void setDayAlarmList(List<DayAlarmListBean> value) {
        this.dayAlarmList = value;
    }

    public List<VehAlarmListBean> getVehAlarmList() {
        return vehAlarmList;
    }

    public void setVehAlarmList(List<VehAlarmListBean> value) {
        this.vehAlarmList = value;
    }

    /**
     * Static, so it can be built as new DataAlarmBean.VehAlarmListBean() without an outer
     * instance; it implements Serializable so that serializing the outer object can also write the
     * list elements.
     */
    public static class VehAlarmListBean implements Serializable{
        private String count="";
        private String license="";
        private String manufacturingNo="";
        private String vbiId="";
        private String vehClass="";

        public String getCount() {
            return count;
        }

        public void setCount(String value) {
            this.count = value;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String value) {
            this.license = value;
        }

        public String getManufacturingNo() {
            return manufacturingNo;
        }

        public void setManufacturingNo(String value) {
            this.manufacturingNo = value;
        }

        public String getVbiId() {
            return vbiId;
        }

        public void setVbiId(String value) {
            this.vbiId = value;
        }

        public String getVehClass() {
            return vehClass;
        }

        public void setVehClass(String value) {
            this.vehClass = value;
        }
    }

    /**
     * Pairs a count with a workDate, both unparsed text; nothing prevents two entries with the
     * same workDate.
     */
    public static class DayAlarmListBean implements Serializable{
        private String count="";
        private String workDate="";

        public String getCount() {
            return count;
        }

        public void setCount(String value) {
            this.count = value;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String value) {
            this.workDate = value;
        }
    }
}
