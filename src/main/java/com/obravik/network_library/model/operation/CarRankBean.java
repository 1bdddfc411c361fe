/*
 * Wraps a list of vehicle ranking rows, each a flat set of string fields for one vehicle's
 * identifiers, class, and work and driving time and mileage. The wrapper's list is null until
 * setRows is called, while every row field starts as "".
 */
package com.obravik.network_library.model.operation;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆排名
 */

public class CarRankBean implements Serializable{

    /**
     * Stored and returned as the same reference, so edits made through getRows change this bean's
     * rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable{

        /**
         * Mileage and time are strings, so sorting rows by them as text puts "100" before "20"; a
         * numeric ranking needs each value parsed first.
         */
        private String driverMileage ="";
        private String driverTime ="";
        private String license ="";
        private String manufacturingNo ="";
        private String vbiId ="";
        private String vehClass ="";
        private String workMileage ="";
        private String workTime ="";
        /**
         * Starts as "" like the other row fields, so an unset value reads as empty rather than
         * null.
         */
        private String applyVehId ="";

        public String getApplyVehId() {
            return applyVehId;
        }

        public void setApplyVehId(String applyVehId) {
            this.applyVehId = applyVehId;
        }

        public String getDriverMileage() {
            return driverMileage;
        }

        public String getDriverTime() {
            return driverTime;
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

        public String getWorkMileage() {
            return workMileage;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setDriverMileage(String driverMileage) {
            this.driverMileage = driverMileage;
        }

        public void setDriverTime(String driverTime) {
            this.driverTime = driverTime;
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

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
