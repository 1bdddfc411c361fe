/*
 * Holds attendance figures as a list of per-day entries and a list of per-vehicle entries, built
 * from the two static nested beans. Both lists are null until set and keep the caller's reference.
 * Every attendance value is text, so any rate or count it carries must be parsed by the caller.
 */
package com.obravik.network_library.model.report;

import java.io.Serializable;
import java.util.List;

public class DataDutyBean  implements Serializable{
    private List<DayStatListBean> dayStatList;
    private List<VehicleAttListBean> vehicleAttList;

    /**
     * Returns null when setDayStatList was never called, so check before iterating.
     */
    public List<DayStatListBean> getDayStatList() {
        return dayStatList;
    }

    public List<VehicleAttListBean> getVehicleAttList() {
        return vehicleAttList;
    }

    public void setDayStatList(List<DayStatListBean> dayStatList) {
        this.dayStatList = dayStatList;
    }

    public void setVehicleAttList(List<VehicleAttListBean> vehicleAttList) {
        this.vehicleAttList = vehicleAttList;
    }

    /**
     * Shares its simple name with nested types in DataDutyBean1 and DataWorkBean of this package,
     * which are distinct classes. Its String fields are declared after the accessors; Java allows
     * this and their initializers still run at construction, so both start as "".
     */
    public static class DayStatListBean  implements Serializable{
        private int type = 1;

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

        private String attendance="";

        private String workDate="";
    }

    /**
     * Identifies a vehicle by license, manufacturingNo, vbiId and vehClass and pairs it with
     * attendance text; all start as "" and setters accept null.
     */
    public static class VehicleAttListBean  implements Serializable{
        private String attendance="";
        private String license="";
        private String manufacturingNo="";
        private String vbiId="";
        private String vehClass="";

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
