/*
 * Holds a list of maintenance cost rows: an int total beside RowsBean entries. Each entry carries
 * vehicle identifiers, an id, a maintainOrderNum and four cost values. Unlike MaintainLogListBean,
 * these rows have no nested objects, so every value is a flat String set and read through its own
 * accessor.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class MaintainLogListBeans implements Serializable {

    /**
     * Defaults to 0 when never set, and is independent of the number of rows.
     */
    private int total;
    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, not a copy, or null before setRows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean implements Serializable {

        private String vtiVehTypeName;
        private String vehicleId;
        private String manufacturingNo;
        private String vehicileLisence;
        /**
         * None of the four cost fields is computed here. totalCost is stored as given and never
         * checked against maintainMeterialFee, maintainItemFee and extraCost. Summing them as
         * strings concatenates: "100" + "20" gives "10020". Parse each with new BigDecimal and
         * then add, handling null first, because new BigDecimal(null) throws NullPointerException.
         */
        private String totalCost; //维修总费用
        private String maintainMeterialFee; //维修用料费用
        private String maintainItemFee; //维修项目费用
        private String extraCost; //维修额外费用
        private String id;
        private String maintainOrderNum;

        public String getVtiVehTypeName() {
            return vtiVehTypeName;
        }

        public void setVtiVehTypeName(String vtiVehTypeName) {
            this.vtiVehTypeName = vtiVehTypeName;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getManufacturingNo() {
            return manufacturingNo;
        }

        public void setManufacturingNo(String manufacturingNo) {
            this.manufacturingNo = manufacturingNo;
        }

        public String getVehicileLisence() {
            return vehicileLisence;
        }

        public void setVehicileLisence(String vehicileLisence) {
            this.vehicileLisence = vehicileLisence;
        }

        public String getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        public String getMaintainMeterialFee() {
            return maintainMeterialFee;
        }

        public void setMaintainMeterialFee(String maintainMeterialFee) {
            this.maintainMeterialFee = maintainMeterialFee;
        }

        public String getMaintainItemFee() {
            return maintainItemFee;
        }

        public void setMaintainItemFee(String maintainItemFee) {
            this.maintainItemFee = maintainItemFee;
        }

        public String getExtraCost() {
            return extraCost;
        }

        public void setExtraCost(String extraCost) {
            this.extraCost = extraCost;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaintainOrderNum() {
            return maintainOrderNum;
        }

        public void setMaintainOrderNum(String maintainOrderNum) {
            this.maintainOrderNum = maintainOrderNum;
        }
    }
}
