/*
 * Models a list of event handling records: a total plus RowsBean rows, where each row holds String
 * details of one handling step and may carry a list of AttachmentListBean entries. Data nests
 * three deep, from page to row to attachment, and every level is a mutable holder with direct
 * getters and setters. total is a String here, and nothing ties it to rows.size(). Lists are
 * stored and returned by reference, so a caller editing a returned list edits the bean.
 */
package com.obravik.network_library.model;

import java.util.List;

/**
 * 事件处理结果Bean
 */
public class LcEventProcessBean {

    /**
     * Text, not int, so parse it before comparing; e.g. Integer.parseInt("3") gives 3, while a
     * null total makes Integer.parseInt throw NumberFormatException.
     */
    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    /**
     * Returns the held list directly, so the caller and this bean share one list object.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be built without an enclosing LcEventProcessBean.
     */
    public static class RowsBean {

        private String eventId;
        /**
         * handleAction and handleActionName are set independently; the name is not looked up from
         * the action.
         */
        private String handleAction;
        private String handleActionName;
        /**
         * handleTime, handleTimeDate and handleTimeMin are three separate strings, and none is
         * split from or rebuilt into another here. A caller that sets one must set the others to
         * keep them in step.
         */
        private String handleTime;
        private String handleTimeDate;
        private String handleTimeMin;
        private String handleUserName;
        private String id;
        private String positionAddress;
        /**
         * Coordinates are kept as text; parse them before use, and expect null when unset.
         */
        private String positionLat;
        private String positionLon;
        private String remark;
        private String sampleCreateName;
        /**
         * The sample fields are plain text, each staying null unless its setter is called;
         * sampleId and sampleNo are not derived from each other.
         */
        private String sampleId;
        private String sampleName;
        private String sampleNo;
        private String sampleType;
        /**
         * Null until setAttachmentList runs, so loops over it need a null check first.
         */
        private List<AttachmentListBean> attachmentList;

        public String getEventId() {
            return eventId;
        }

        public String getHandleAction() {
            return handleAction;
        }

        public String getHandleActionName() {
            return handleActionName;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getHandleTimeDate() {
            return handleTimeDate;
        }

        public String getHandleTimeMin() {
            return handleTimeMin;
        }

        public String getHandleUserName() {
            return handleUserName;
        }

        public String getId() {
            return id;
        }

        public String getPositionAddress() {
            return positionAddress;
        }

        public String getPositionLat() {
            return positionLat;
        }

        public String getPositionLon() {
            return positionLon;
        }

        public String getRemark() {
            return remark;
        }

        public String getSampleCreateName() {
            return sampleCreateName;
        }

        public String getSampleId() {
            return sampleId;
        }

        public String getSampleName() {
            return sampleName;
        }

        public String getSampleNo() {
            return sampleNo;
        }

        public String getSampleType() {
            return sampleType;
        }

        public List<AttachmentListBean> getAttachmentList() {
            return attachmentList;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setHandleAction(String handleAction) {
            this.handleAction = handleAction;
        }

        public void setHandleActionName(String handleActionName) {
            this.handleActionName = handleActionName;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setHandleTimeDate(String handleTimeDate) {
            this.handleTimeDate = handleTimeDate;
        }

        public void setHandleTimeMin(String handleTimeMin) {
            this.handleTimeMin = handleTimeMin;
        }

        public void setHandleUserName(String handleUserName) {
            this.handleUserName = handleUserName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPositionAddress(String positionAddress) {
            this.positionAddress = positionAddress;
        }

        public void setPositionLat(String positionLat) {
            this.positionLat = positionLat;
        }

        public void setPositionLon(String positionLon) {
            this.positionLon = positionLon;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSampleCreateName(String sampleCreateName) {
            this.sampleCreateName = sampleCreateName;
        }

        public void setSampleId(String sampleId) {
            this.sampleId = sampleId;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }

        public void setSampleNo(String sampleNo) {
            this.sampleNo = sampleNo;
        }

        public void setSampleType(String sampleType) {
            this.sampleType = sampleType;
        }

        public void setAttachmentList(List<AttachmentListBean> attachmentList) {
            this.attachmentList = attachmentList;
        }

        /**
         * Declared without static, so each instance belongs to an enclosing RowsBean and is
         * created as row.new AttachmentListBean().
         */
        public class AttachmentListBean {

            private String attachmentName;
            /**
             * The size is kept as text with no unit enforced, so parse it before any arithmetic.
             */
            private String attachmentSize;
            private String attachmentType;
            /**
             * The URL is stored exactly as given; nothing checks its form.
             */
            private String attachmentUrl;

            public String getAttachmentName() {
                return attachmentName;
            }

            public String getAttachmentSize() {
                return attachmentSize;
            }

            public String getAttachmentType() {
                return attachmentType;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentName(String attachmentName) {
                this.attachmentName = attachmentName;
            }

            public void setAttachmentSize(String attachmentSize) {
                this.attachmentSize = attachmentSize;
            }

            public void setAttachmentType(String attachmentType) {
                this.attachmentType = attachmentType;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }
        }
    }
}
