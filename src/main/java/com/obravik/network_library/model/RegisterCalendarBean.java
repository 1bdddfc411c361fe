/*
 * Calendar check-in result data: a list of date strings plus a total count string.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 日历打卡bean根项
 */

public class RegisterCalendarBean implements Serializable {
    private List<String> dateList;
    /**
     * Set on its own; nothing here ties it to the size of dateList.
     */
    private String totalCount;

    public List<String> getDateList() {
        return dateList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
