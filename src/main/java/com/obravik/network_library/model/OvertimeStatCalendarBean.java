/*
 * Holds one calendar entry that pairs a status string with a date string, both null until set,
 * with plain accessors and no parsing or validation of either value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OvertimeStatCalendarBean implements Serializable {
    private String overtimeStatus;//状态
    private String searchDate;//日期

    public String getOvertimeStatus() {
        return overtimeStatus;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setOvertimeStatus(String overtimeStatus) {
        this.overtimeStatus = overtimeStatus;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
