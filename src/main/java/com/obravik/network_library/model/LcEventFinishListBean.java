/*
 * Models one page of finished events: a total count plus a list of RowsBean rows, each row a flat
 * set of String event properties. total and rows are set separately, so nothing makes total equal
 * rows.size(). Until set, total reads 0 and rows reads null.
 */
package com.obravik.network_library.model;

import java.util.List;

/**
 * 已完成事件列表bean
 */
public class LcEventFinishListBean {

    /**
     * An int, so an unset total reads 0, the same as a total of zero.
     */
    private int total;
    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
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

    /**
     * Static nested, so a row can be created without an outer instance, e.g. new
     * LcEventFinishListBean.RowsBean().
     */
    public static class RowsBean {

        /**
         * confirmSampleNum and sampleNum are distinct Strings. Neither is computed from the other,
         * and both need parsing before numeric use.
         */
        private String confirmSampleNum;
        private String eventCode;
        private String eventName;
        /**
         * Status is free text here; no set of allowed values is enforced.
         */
        private String eventStatus;
        private String eventTime;
        private String id;
        private String positionAddress;
        private String reportPersonName;
        private String sampleName;
        private String sampleNum;

        public String getConfirmSampleNum() {
            return confirmSampleNum;
        }

        public String getEventCode() {
            return eventCode;
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventStatus() {
            return eventStatus;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getId() {
            return id;
        }

        public String getPositionAddress() {
            return positionAddress;
        }

        public String getReportPersonName() {
            return reportPersonName;
        }

        public String getSampleName() {
            return sampleName;
        }

        public String getSampleNum() {
            return sampleNum;
        }

        public void setConfirmSampleNum(String confirmSampleNum) {
            this.confirmSampleNum = confirmSampleNum;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setEventStatus(String eventStatus) {
            this.eventStatus = eventStatus;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPositionAddress(String positionAddress) {
            this.positionAddress = positionAddress;
        }

        public void setReportPersonName(String reportPersonName) {
            this.reportPersonName = reportPersonName;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }

        public void setSampleNum(String sampleNum) {
            this.sampleNum = sampleNum;
        }
    }
}
