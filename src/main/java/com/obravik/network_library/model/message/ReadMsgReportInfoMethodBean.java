/*
 * Mutable holder that pairs a brieFing info id with an updateStatus flag, which is a primitive
 * boolean and so stays false until set.
 */
package com.obravik.network_library.model.message;

public class ReadMsgReportInfoMethodBean {
    private String brieFingInfoId;
    private boolean updateStatus;

    public String getBrieFingInfoId() {
        return brieFingInfoId;
    }

    public boolean isUpdateStatus() {
        return updateStatus;
    }

    public void setBrieFingInfoId(String brieFingInfoId) {
        this.brieFingInfoId = brieFingInfoId;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }
}
