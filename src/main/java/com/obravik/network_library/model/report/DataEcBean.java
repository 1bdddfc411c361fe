/*
 * Holds mileage and time figures per day and per vehicle as lists of the static nested beans.
 * Lists are null until set and are stored by reference; nested fields begin as "". Mileage and
 * time are text with no unit recorded in the code, so a caller must know the unit and parse before
 * adding or comparing values.
 */
package com.obravik.network_library.model.report;

import java.io.Serializable;
import java.util.List;

public class DataEcBean  implements Serializable{
    private List<DayECListBean> dayECList;
    private List<VehECListBean> vehECList;
    /**
     * Null until setDayECList runs; the returned list is the same object that was passed in.
     */
    public List<DayECListBean> getDayECList() {
        return dayECList;
    }
    public void setDayECList(List<DayECListBean> value) {
        this.dayECList = value;
    }
    public List<VehECListBean> getVehECList() {
        return vehECList;
    }
    public void setVehECList(List<VehECListBean> value) {
        this.vehECList = value;
    }
    /**
     * One entry per workDate as supplied; nothing here stops duplicate dates or checks their
     * order.
     */
    public static class DayECListBean    implements Serializable{
        private String mileage="";
        private String time="";
        private String workDate="";
        /**
         * Returned as text, so sorting on it directly orders "10" before "9"; convert to a number
         * before sorting or summing.
         */
        public String getMileage() {
            return mileage;
        }
        public void setMileage(String value) {
            this.mileage = value;
        }
        public String getTime() {
            return time;
        }
        public void setTime(String value) {
            this.time = value;
        }
        public String getWorkDate() {
            return workDate;
        }
        public void setWorkDate(String value) {
            this.workDate = value;
        }
    }
    /**
     * Per-vehicle figures; the class computes nothing, so they are not derived from dayECList and
     * need not match its sums.
     */
    public static class VehECListBean    implements Serializable{
        private String license="";
        private String manufacturingNo="";
        private String mileage="";
        private String time="";
        private String vbiId="";
        private String vehClass="";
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
        public String getMileage() {
            return mileage;
        }
        public void setMileage(String value) {
            this.mileage = value;
        }
        public String getTime() {
            return time;
        }
        public void setTime(String value) {
            this.time = value;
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
}
