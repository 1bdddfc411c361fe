/*
 * Pairs one totals object with a list of detail rows. OilFeeObjBean carries three aggregate
 * figures, and VehOilListBean carries one row's cost, volume, count and wear figures along with
 * identifying and grouping fields. No field here has an initializer, so every String and list
 * reads as null until set, unlike the "" defaults in OilStatisticsAnalysisBean. The totals are not
 * computed from the rows, so the aggregate figures and the sum of vehOilList can differ without
 * this class noticing.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OilStatisticsBillBean implements Serializable {

    /**
     * Null until setOilFeeObj runs, so a caller must check it before reading the three totals
     * through it.
     */
    private OilFeeObjBean oilFeeObj;
    /**
     * Null until set; the setter keeps the caller's list reference rather than taking a copy.
     */
    private List<VehOilListBean> vehOilList;


    public OilFeeObjBean getOilFeeObj() {
        return oilFeeObj;
    }

    public List<VehOilListBean> getVehOilList() {
        return vehOilList;
    }

    public void setOilFeeObj(OilFeeObjBean oilFeeObj) {
        this.oilFeeObj = oilFeeObj;
    }

    public void setVehOilList(List<VehOilListBean> vehOilList) {
        this.vehOilList = vehOilList;
    }

    /**
     * Three aggregate figures held as text. Nothing here derives them from vehOilList, so keeping
     * them consistent with the rows is the job of whoever fills them.
     */
    public static class OilFeeObjBean implements Serializable {

        private String totalOilAddCost;
        private String totalOilAddVolume;
        private String totalOilCostDiscount;

        public String getTotalOilAddCost() {
            return totalOilAddCost;
        }

        public String getTotalOilAddVolume() {
            return totalOilAddVolume;
        }

        public String getTotalOilCostDiscount() {
            return totalOilCostDiscount;
        }

        public void setTotalOilAddCost(String totalOilAddCost) {
            this.totalOilAddCost = totalOilAddCost;
        }

        public void setTotalOilAddVolume(String totalOilAddVolume) {
            this.totalOilAddVolume = totalOilAddVolume;
        }

        public void setTotalOilCostDiscount(String totalOilCostDiscount) {
            this.totalOilCostDiscount = totalOilCostDiscount;
        }
    }

    /**
     * Fields in this class are declared in three separate groups with accessors between them. Java
     * ignores declaration order, so all of them are ordinary instance fields that default to null.
     * oilAddCount, oilAddTime and indicatorOil sit beside the usual cost, volume and mileage
     * figures.
     */
    public static class VehOilListBean implements Serializable {


        private String avgOilwear;
        private String indicatorOil;
        private String mileage;
        private String oilAddCost;
        private String oilAddCount;
        private String oilCostDiscount;
        private String oilAddVolume;
        private String oilAddTime;
        private String productSerialNo;

        public String getIndicatorOil() {
            return indicatorOil;
        }

        public void setIndicatorOil(String indicatorOil) {
            this.indicatorOil = indicatorOil;
        }

        /**
         * searchDate is declared further down; until setSearchDate runs, this getter returns null.
         */
        public String getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public String getVehTypeGroupName() {
            return vehTypeGroupName;
        }

        public void setVehTypeGroupName(String vehTypeGroupName) {
            this.vehTypeGroupName = vehTypeGroupName;
        }

        public String getVehClassName() {
            return vehClassName;
        }

        public void setVehClassName(String vehClassName) {
            this.vehClassName = vehClassName;
        }

        public String getVtiName() {
            return vtiName;
        }

        public void setVtiName(String vtiName) {
            this.vtiName = vtiName;
        }

        /**
         * These four fields back the accessors defined above them. Moving the declarations does
         * not change behaviour.
         */
        private String searchDate;
        private String vehTypeGroupName;
        private String vehClassName;
        private String vtiName;


        public String getAvgOilwear() {
            return avgOilwear;
        }

        public String getMileage() {
            return mileage;
        }

        public String getOilAddCost() {
            return oilAddCost;
        }

        public String getOilAddCount() {
            return oilAddCount;
        }

        public String getOilCostDiscount() {
            return oilCostDiscount;
        }

        public String getOilAddVolume() {
            return oilAddVolume;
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

        public void setOilAddCount(String oilAddCount) {
            this.oilAddCount = oilAddCount;
        }

        public void setOilCostDiscount(String oilCostDiscount) {
            this.oilCostDiscount = oilCostDiscount;
        }

        public void setOilAddVolume(String oilAddVolume) {
            this.oilAddVolume = oilAddVolume;
        }

        public String getProductSerialNo() {
            return productSerialNo;
        }

        public void setProductSerialNo(String productSerialNo) {
            this.productSerialNo = productSerialNo;
        }


        /**
         * The same identifying fields that OilStatisticsAnalysisBean.SummaryListBean carries, but
         * these start as null instead of "". Code that handles both classes must treat the two
         * defaults differently.
         */
        private String projectInnerNo;
        private String vbiId;
        private String vehLicense;

        public String getOilAddTime() {
            return oilAddTime;
        }

        public void setOilAddTime(String oilAddTime) {
            this.oilAddTime = oilAddTime;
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

}
