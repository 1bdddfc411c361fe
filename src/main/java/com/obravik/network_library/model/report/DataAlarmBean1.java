/*
 * Holds the same per-day and per-vehicle alarm lists as DataAlarmBean, plus a list of date
 * strings, and its per-vehicle entries add applyVehId. All three lists are null until set and are
 * stored by reference; nested bean fields all start as "". Nothing here links dateList to the
 * workDate values in dayAlarmList, so a caller that expects them to line up in length or order
 * must check that itself.
 */
package com.obravik.network_library.model.report;

import java.io.Serializable;
import java.util.List;

/**
 * Its nested types share simple names with DataAlarmBean's yet are distinct classes, so code using
 * both must qualify them, e.g. DataAlarmBean1.DayAlarmListBean, and cannot pass one where the
 * other is expected.
 */
public class DataAlarmBean1 implements Serializable {

    private List<String> dateList;
    private List<DayAlarmListBean> dayAlarmList;
    private List<VehAlarmListBean> vehAlarmList;

    /**
     * Returns null, not an empty list, when setDateList was never called.
     */
    public List<String> getDateList() {
        return dateList;
    }

    public List<DayAlarmListBean> getDayAlarmList() {
        return dayAlarmList;
    }

    public List<VehAlarmListBean> getVehAlarmList() {
        return vehAlarmList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setDayAlarmList(List<DayAlarmListBean> dayAlarmList) {
        this.dayAlarmList = dayAlarmList;
    }

    public void setVehAlarmList(List<VehAlarmListBean> vehAlarmList) {
        this.vehAlarmList = vehAlarmList;
    }

    /**
     * applyVehId sits beside vbiId with no check tying the two together; each is set and read on
     * its own.
     */
    public static class VehAlarmListBean implements Serializable{
        private String applyVehId="";
        private String count="";
        private String license="";
        private String manufacturingNo="";
        private String vbiId="";
        private String vehClass="";

        public String getApplyVehId() {
            return applyVehId;
        }

        public String getCount() {
            return count;
        }

        public String getLicense() {
            return license;
        }

        public String getManufacturingNo() {
            return manufacturingNo;
        }

        public String getVbiId() {
            return vbiId;
        }

        public String getVehClass() {
            return vehClass;
        }

        public void setApplyVehId(String applyVehId) {
            this.applyVehId = applyVehId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setManufacturingNo(String manufacturingNo) {
            this.manufacturingNo = manufacturingNo;
        }

        public void setVbiId(String vbiId) {
            this.vbiId = vbiId;
        }

        public void setVehClass(String vehClass) {
            this.vehClass = vehClass;
        }
    }

    /**
     * Same two text fields as DataAlarmBean.DayAlarmListBean, but a separate type for
     * serialization and assignment.
     */
    public static class DayAlarmListBean implements Serializable {
        private String count="";
        private String workDate="";

        public String getCount() {
            return count;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }

}
