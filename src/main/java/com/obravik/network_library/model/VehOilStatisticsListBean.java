/*
 * Holds the same six fields, with the same defaults, as VehOilStatisticsCountBean: oil addition
 * count, volume and cost, plus a search date and a date range. It is a distinct type, though, and
 * nothing converts between the two, so data has to be copied field by field. All fields start as
 * empty strings and no arithmetic is done on them here.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class VehOilStatisticsListBean implements Serializable {

    private String endDate = "";
    /**
     * The cost, count and volume are text, so totals across several beans need each value parsed
     * first, with empty strings handled before parsing.
     */
    private String oilAddCost = "";
    private String oilAddCount = "";
    private String oilAddVolume = "";
    private String searchDate = "";
    private String startDate = "";

    public String getEndDate() {
        return endDate;
    }

    public String getOilAddCost() {
        return oilAddCost;
    }

    public String getOilAddCount() {
        return oilAddCount;
    }

    public String getOilAddVolume() {
        return oilAddVolume;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOilAddCost(String oilAddCost) {
        this.oilAddCost = oilAddCost;
    }

    public void setOilAddCount(String oilAddCount) {
        this.oilAddCount = oilAddCount;
    }

    public void setOilAddVolume(String oilAddVolume) {
        this.oilAddVolume = oilAddVolume;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
