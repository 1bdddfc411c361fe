/*
 * Serializable holder of query values for car repair records: approval status, page, page size
 * limit and vehicle id. It has a plain getter and setter for each field.
 */
package com.obravik.network_library;

import java.io.Serializable;

public class MaintCarRepairBean implements Serializable {
    private String approvalStatus;
    /**
     * Page and limit are held as text, so any numeric parsing or range check is left to the code
     * that uses them.
     */
    private String limit;
    private String page;
    private String vehicleId;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getLimit() {
        return limit;
    }

    public String getPage() {
        return page;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
