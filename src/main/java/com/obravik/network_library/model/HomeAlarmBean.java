/*
 * Carries a list of alarm rows together with three integer counters as one Serializable object.
 * Each row is a static nested bean holding an alarm's text details, its coordinates and a list of
 * drivers. Row strings start empty and the driver list starts as an empty ArrayList, so a row with
 * unsupplied values still returns non-null strings and a usable list. The outer rows list stays
 * null until it is set. No method computes or checks anything: getters return stored values and
 * setters overwrite them.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeAlarmBean implements Serializable {

    /**
     * The three counters are plain ints, so a missing value reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int current;
    private int rowCount;
    private int total;
    /**
     * rows has no initializer, so getRows() returns null until setRows runs, and callers that
     * iterate it need a null check.
     */
    private List<RowsBean> rows;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created and serialized without an enclosing HomeAlarmBean
     * instance.
     */
    public static class RowsBean implements Serializable {

        /**
         * The empty-string defaults only cover fields that are never set. A setter called with
         * null still stores null, so getters stay non-null only while setters receive non-null
         * values.
         */
        private String alarmContent = "";
        private String alarmEndTime = "";
        private String alarmId = "";
        private String alarmTime = "";
        private String alarmType = "";
        private String alarmTypeId = "";
        private String disposeStates = "";
        private String license = "";
        private String manufacturingNo = "";
        private String position = "";
        private String vbiId = "";
        private String applyVehId = "";
        /**
         * latitude and longitude default to 0.0, which is a valid coordinate, so an unset position
         * cannot be distinguished from one at 0,0.
         */
        private double latitude;
        private double longitude;
        private String ruleTitle = "";
        private String ruleContent = "";
        /**
         * Starts as an empty ArrayList so callers can add drivers straight away. setDrivers
         * replaces the list outright, and passing null brings back the null case.
         */
        private List<DriversBean> drivers = new ArrayList<>();



        /**
         * Hands out the live list, not a copy.
         */
        public List<DriversBean> getDrivers() {
            return drivers;
        }

        public void setDrivers(List<DriversBean> drivers) {
            this.drivers = drivers;
        }

        public String getAlarmContent() {
            return alarmContent;
        }

        public void setAlarmContent(String alarmContent) {
            this.alarmContent = alarmContent;
        }

        public String getAlarmEndTime() {
            return alarmEndTime;
        }

        public void setAlarmEndTime(String alarmEndTime) {
            this.alarmEndTime = alarmEndTime;
        }

        public String getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(String alarmId) {
            this.alarmId = alarmId;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getAlarmTypeId() {
            return alarmTypeId;
        }

        public void setAlarmTypeId(String alarmTypeId) {
            this.alarmTypeId = alarmTypeId;
        }

        public String getDisposeStates() {
            return disposeStates;
        }

        public void setDisposeStates(String disposeStates) {
            this.disposeStates = disposeStates;
        }

        public String getApplyVehId() {
            return applyVehId;
        }

        public void setApplyVehId(String applyVehId) {
            this.applyVehId = applyVehId;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getManufacturingNo() {
            return manufacturingNo;
        }

        public void setManufacturingNo(String manufacturingNo) {
            this.manufacturingNo = manufacturingNo;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRuleContent() {
            return ruleContent;
        }

        public void setRuleContent(String ruleContent) {
            this.ruleContent = ruleContent;
        }

        public String getRuleTitle() {
            return ruleTitle;
        }

        public void setRuleTitle(String ruleTitle) {
            this.ruleTitle = ruleTitle;
        }

        public String getVbiId() {
            return vbiId;
        }

        public void setVbiId(String vbiId) {
            this.vbiId = vbiId;
        }


    }
}
