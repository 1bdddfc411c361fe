/*
 * Holds work figures as per-day entries (date, mileage, time) and per-vehicle entries (identifiers
 * plus mileage and time), each list made of a static nested bean. Both lists are null until their
 * setters run and are stored by reference, so a caller that edits the list it passed in changes
 * what the getters return. Every nested String starts as "" and setters take any value, null
 * included.
 */
package com.obravik.network_library.model.report;

import java.io.Serializable;
import java.util.List;

public class DataWorkBean  implements Serializable{
    private List<DayStatListBean> dayStatList;
    private List<VehWorkListBean> vehWorkList;
    /**
     * Returns null, not an empty list, when setDayStatList was never called; check before
     * iterating.
     */
    public List<DayStatListBean> getDayStatList() {
        return dayStatList;
    }
    public void setDayStatList(List<DayStatListBean> value) {
        this.dayStatList = value;
    }
    public List<VehWorkListBean> getVehWorkList() {
        return vehWorkList;
    }
    public void setVehWorkList(List<VehWorkListBean> value) {
        this.vehWorkList = value;
    }
    /**
     * A separate class from the DayStatListBean types nested in DataDutyBean and DataDutyBean1;
     * qualify with the outer name when more than one is in use.
     */
    public static class DayStatListBean  implements Serializable{
        private String workDate="";
        private String workMileage="";
        private String workTime="";
        public String getWorkDate() {
            return workDate;
        }
        public void setWorkDate(String value) {
            this.workDate = value;
        }
        public String getWorkMileage() {
            return workMileage;
        }
        public void setWorkMileage(String value) {
            this.workMileage = value;
        }
        public String getWorkTime() {
            return workTime;
        }
        public void setWorkTime(String value) {
            this.workTime = value;
        }
    }
    /**
     * workMileage and workTime are text, so totals need parsing: "12.5" and "7.5" parse to 20.0,
     * whereas concatenating them gives "12.57.5".
     */
    public static class VehWorkListBean  implements Serializable{
        private String license="";
        private String manufacturingNo="";
        private String vbiId="";
        private String vehClass="";
        private String workMileage="";
        private String workTime="";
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

        /**
         * Returns the stored text unchanged; "" means the setter was never called, while null
         * means it was called with null.
         */
        public String getWorkMileage() {
            return workMileage;
        }

        public String getWorkTime() {
            return workTime;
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

        public void setWorkMileage(String workMileage) {
            this.workMileage = workMileage;
        }

        /**
         * Stores the value as given with no format check, like every setter in this file.
         */
        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
