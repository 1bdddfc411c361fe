/*
 * Holds the results of an analysis as two overall averages plus two lists: one of summary rows and
 * one of chart points. Every value, numbers included, is kept as a String, so callers must parse
 * figures themselves before doing arithmetic. The outer class and both nested classes only hold
 * data. Values go in through setters and come out through getters, with no logic and no required
 * call order.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OilStatisticsAnalysisBean implements Serializable {
    /**
     * Both averages start as empty strings, so a getter returns "" rather than null until a setter
     * runs; passing null to a setter does store null.
     */
    private String avgOilwear = "";
    private String avgMileage = "";
    /**
     * Neither list is initialized, so both stay null until set, and callers iterating them need a
     * null check. The setter keeps the caller's list reference, so later edits to that list show
     * through the getter.
     */
    private List<SummaryListBean> summaryList;
    private List<ChartListBean> chartList;

    public String getAvgMileage() {
        return avgMileage;
    }

    public String getAvgOilwear() {
        return avgOilwear;
    }

    public List<ChartListBean> getChartList() {
        return chartList;
    }

    public List<SummaryListBean> getSummaryList() {
        return summaryList;
    }

    public void setAvgMileage(String avgMileage) {
        this.avgMileage = avgMileage;
    }

    public void setAvgOilwear(String avgOilwear) {
        this.avgOilwear = avgOilwear;
    }

    public void setChartList(List<ChartListBean> chartList) {
        this.chartList = chartList;
    }

    public void setSummaryList(List<SummaryListBean> summaryList) {
        this.summaryList = summaryList;
    }

    /**
     * One summary row holding volume, cost, mileage and average wear figures, with vbiId,
     * projectInnerNo, productSerialNo and vehLicense alongside. All eight fields default to "", so
     * an unfilled row reads as empty text, not null, and Double.parseDouble on such a field throws
     * NumberFormatException.
     */
    public static class SummaryListBean implements Serializable {
        private String oilAddVolume = "";
        private String oilAddCost = "";
        private String mileage = "";
        private String avgOilwear = "";
        private String vbiId = "";
        private String projectInnerNo = "";
        private String productSerialNo = "";
        private String vehLicense = "";

        public String getAvgOilwear() {
            return avgOilwear;
        }

        public String getMileage() {
            return mileage;
        }

        public String getOilAddCost() {
            return oilAddCost;
        }

        public String getOilAddVolume() {
            return oilAddVolume;
        }

        public String getProductSerialNo() {
            return productSerialNo;
        }

        public String getProjectInnerNo() {
            return projectInnerNo;
        }

        public String getVbiId() {
            return vbiId;
        }

        public String getVehLicense() {
            return vehLicense;
        }

        public void setAvgOilwear(String avgOilwear) {
            this.avgOilwear = avgOilwear;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setOilAddCost(String oilAddCost) {
            this.oilAddCost = oilAddCost;
        }

        public void setOilAddVolume(String oilAddVolume) {
            this.oilAddVolume = oilAddVolume;
        }

        public void setProductSerialNo(String productSerialNo) {
            this.productSerialNo = productSerialNo;
        }

        public void setProjectInnerNo(String projectInnerNo) {
            this.projectInnerNo = projectInnerNo;
        }

        public void setVbiId(String vbiId) {
            this.vbiId = vbiId;
        }

        public void setVehLicense(String vehLicense) {
            this.vehLicense = vehLicense;
        }
    }

    /**
     * One chart point: a searchDate, a startDate/endDate pair and average, minimum and maximum
     * wear. Values are stored exactly as set; nothing checks that min is at most avg and avg at
     * most max, or that startDate comes before endDate.
     */
    public static class ChartListBean implements Serializable {
        private String searchDate = "";
        private String startDate = "";
        private String endDate = "";
        private String avgOilwear = "";
        private String minOilwear = "";
        private String maxOilwear = "";

        public String getAvgOilwear() {
            return avgOilwear;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getMaxOilwear() {
            return maxOilwear;
        }

        public String getMinOilwear() {
            return minOilwear;
        }

        public String getSearchDate() {
            return searchDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setAvgOilwear(String avgOilwear) {
            this.avgOilwear = avgOilwear;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setMaxOilwear(String maxOilwear) {
            this.maxOilwear = maxOilwear;
        }

        public void setMinOilwear(String minOilwear) {
            this.minOilwear = minOilwear;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
