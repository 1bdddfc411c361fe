/*
 * Holds the same per-day and per-vehicle attendance lists as DataDutyBean, adds a list of date
 * strings, and extends the per-vehicle entry with applyVehId. Lists are null until their setters
 * run and keep the caller's reference; nested String fields start as "". The class does not
 * compare dateList with the workDate values in dayStatList, so their lengths and order can differ.
 */
package com.obravik.network_library.model.report;

import java.io.Serializable;
import java.util.List;

/**
 * The nested names match DataDutyBean's, so qualify them with the outer class when both are in
 * scope.
 */
public class DataDutyBean1  implements Serializable{

    private List<String> dateList;
    private List<DayStatListBean> dayStatList;
    private List<VehicleAttListBean> vehicleAttList;

    /**
     * Null until setDateList runs; callers should handle that before reading dates.
     */
    public List<String> getDateList() {
        return dateList;
    }

    public List<DayStatListBean> getDayStatList() {
        return dayStatList;
    }

    public List<VehicleAttListBean> getVehicleAttList() {
        return vehicleAttList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setDayStatList(List<DayStatListBean> dayStatList) {
        this.dayStatList = dayStatList;
    }

    public void setVehicleAttList(List<VehicleAttListBean> vehicleAttList) {
        this.vehicleAttList = vehicleAttList;
    }

    /**
     * Two text fields only, each "" until set; workDate is not parsed, so string sorting of dates
     * works only if every value uses the same fixed-width format.
     */
    public static class DayStatListBean  implements Serializable{
        private String attendance="";
        private String workDate="";

        public String getAttendance() {
            return attendance;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }

    /**
     * Adds applyVehId to the vehicle fields; all six start as "" and are stored independently.
     */
    public static class VehicleAttListBean  implements Serializable{
        private String applyVehId="";
        private String attendance="";
        private String license="";
        private String manufacturingNo="";
        private String vbiId="";
        private String vehClass="";

        public String getApplyVehId() {
            return applyVehId;
        }

        public String getAttendance() {
            return attendance;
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

        public void setAttendance(String attendance) {
            this.attendance = attendance;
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
}
