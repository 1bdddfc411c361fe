/*
 * Holds a list of settlement records: an int total beside RowsBean rows. Each row has an id, a
 * maintainSettlementNum, a manufactorName, a createDate, and settlementCount and totalCost kept as
 * text. Values pass through setters and getters unchanged.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class MaintainSettlementListBeans implements Serializable {

    /**
     * Reads 0 if never set, and is not tied to rows.size().
     */
    private int total;
    private List<RowsBean> rows;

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

        private String createDate;
        private String id;
        private String maintainSettlementNum;
        private String manufactorName;
        /**
         * settlementCount and totalCost are Strings, so parse them before doing arithmetic. "5" +
         * "1" gives "51", and parsing null or empty text throws NumberFormatException.
         */
        private String settlementCount;
        private String totalCost;

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getMaintainSettlementNum() {
            return maintainSettlementNum;
        }

        public String getManufactorName() {
            return manufactorName;
        }

        public String getSettlementCount() {
            return settlementCount;
        }

        public String getTotalCost() {
            return totalCost;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaintainSettlementNum(String maintainSettlementNum) {
            this.maintainSettlementNum = maintainSettlementNum;
        }

        public void setManufactorName(String manufactorName) {
            this.manufactorName = manufactorName;
        }

        public void setSettlementCount(String settlementCount) {
            this.settlementCount = settlementCount;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }
    }
}
