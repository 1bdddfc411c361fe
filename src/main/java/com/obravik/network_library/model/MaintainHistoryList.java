/*
 * Stores maintenance history results: a total kept as text beside a list of RowsBean records,
 * where each record is a flat set of String fields with getters and setters. Nothing here is
 * computed or validated. Values go in through setters and come back unchanged through getters, and
 * nothing ties total to rows.size(). Both classes implement Serializable, so a whole
 * MaintainHistoryList with its rows can be written with Java serialization, provided the list
 * implementation set in rows is itself serializable.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class MaintainHistoryList implements Serializable {

    /**
     * total is a String, unlike the int total in MaintainLogListBean, so callers must parse it.
     * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    private String total;
    /**
     * Null until setRows is called, so check for null before iterating.
     */
    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show up here, and passing null
     * clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One history record. No field has an initializer, so each getter returns null until its
     * setter runs, and no setter trims or checks its input.
     */
    public static class RowsBean implements Serializable {

        private String activityName;
        private String applyUserId;
        private String applyUserName;
        private String applyUserPhone;
        private String comment;
        /**
         * createDate, enterTime, endTime, finalExamDate and updateDate are plain strings in
         * whatever format was set, and nothing here checks their order against each other.
         */
        private String createDate;
        private String delFlag;
        private String endTime;
        private String enterTime;
        private String finalExamDate;
        private String id;
        private String itemContent;
        /**
         * Mileage is text, so compareTo orders it lexicographically: "1000".compareTo("900") is
         * negative because '1' sorts before '9'. Parse it to a number before ordering records by
         * mileage.
         */
        private String maintainMileage;
        private String maintainType;
        private String maintainTypeName;
        private String manufactorId;
        private String manufactorName;
        private String materialContent;
        private String operatorName;
        private String processOperate;
        /**
         * The fee is text, so adding two fees with + concatenates them: "12.5" + "3" gives
         * "12.53". Convert with new BigDecimal first, and guard null, because new BigDecimal(null)
         * throws NullPointerException.
         */
        private String toalFee;
        private String updateDate;

        public String getActivityName() {
            return activityName;
        }

        public String getApplyUserId() {
            return applyUserId;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getApplyUserPhone() {
            return applyUserPhone;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public String getFinalExamDate() {
            return finalExamDate;
        }

        public String getId() {
            return id;
        }

        public String getItemContent() {
            return itemContent;
        }

        public String getMaintainMileage() {
            return maintainMileage;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getMaintainTypeName() {
            return maintainTypeName;
        }

        public String getManufactorId() {
            return manufactorId;
        }

        public String getManufactorName() {
            return manufactorName;
        }

        public String getMaterialContent() {
            return materialContent;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getProcessOperate() {
            return processOperate;
        }

        public String getToalFee() {
            return toalFee;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setApplyUserId(String applyUserId) {
            this.applyUserId = applyUserId;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public void setApplyUserPhone(String applyUserPhone) {
            this.applyUserPhone = applyUserPhone;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public void setFinalExamDate(String finalExamDate) {
            this.finalExamDate = finalExamDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public void setMaintainMileage(String maintainMileage) {
            this.maintainMileage = maintainMileage;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public void setMaintainTypeName(String maintainTypeName) {
            this.maintainTypeName = maintainTypeName;
        }

        public void setManufactorId(String manufactorId) {
            this.manufactorId = manufactorId;
        }

        public void setManufactorName(String manufactorName) {
            this.manufactorName = manufactorName;
        }

        public void setMaterialContent(String materialContent) {
            this.materialContent = materialContent;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setProcessOperate(String processOperate) {
            this.processOperate = processOperate;
        }

        public void setToalFee(String toalFee) {
            this.toalFee = toalFee;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
