/*
 * Carries five averaged figures as doubles, together with a list of dated rows whose own values
 * are Strings. The averages and the rows are set independently, and no average is computed from
 * dataList here. They agree only if whoever fills the object makes them agree.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class OilTrendBean implements Serializable {
    /**
     * Primitive doubles default to 0.0 and cannot hold null, so an average that was never set
     * cannot be told apart from a real zero.
     */
    private double avgMileage;
    private double avgOilWear;
    private double avgTime;
    private double avgWorkMileage;
    private double avgWorkTime;
    /**
     * Null until setDataList runs; the setter stores the caller's list reference as given.
     */
    private List<DataListBean> dataList;

    public double getAvgMileage() {
        return avgMileage;
    }

    public double getAvgOilWear() {
        return avgOilWear;
    }

    public double getAvgTime() {
        return avgTime;
    }

    public double getAvgWorkMileage() {
        return avgWorkMileage;
    }

    public double getAvgWorkTime() {
        return avgWorkTime;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setAvgMileage(double avgMileage) {
        this.avgMileage = avgMileage;
    }

    public void setAvgOilWear(double avgOilWear) {
        this.avgOilWear = avgOilWear;
    }

    public void setAvgTime(double avgTime) {
        this.avgTime = avgTime;
    }

    public void setAvgWorkMileage(double avgWorkMileage) {
        this.avgWorkMileage = avgWorkMileage;
    }

    public void setAvgWorkTime(double avgWorkTime) {
        this.avgWorkTime = avgWorkTime;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One dated row: vbiId and searchDate label it, and the other five fields hold driving, work
     * and wear figures as text. Every field starts as "", so an unfilled row reads as empty
     * strings, not null. To compare these with the double averages above, a caller must parse
     * them, and Double.parseDouble("") throws NumberFormatException.
     */
    public static class DataListBean implements Serializable {
        private String vbiId = "";
        private String drivingMileage = "";
        private String drivingTime = "";
        private String oilWear = "";
        private String workMileage = "";
        private String workTime = "";
        private String searchDate = "";

        public String getDrivingMileage() {
            return drivingMileage;
        }

        public String getDrivingTime() {
            return drivingTime;
        }

        public String getOilWear() {
            return oilWear;
        }

        public String getSearchDate() {
            return searchDate;
        }

        public String getVbiId() {
            return vbiId;
        }

        public String getWorkMileage() {
            return workMileage;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setDrivingMileage(String drivingMileage) {
            this.drivingMileage = drivingMileage;
        }

        public void setDrivingTime(String drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setOilWear(String oilWear) {
            this.oilWear = oilWear;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public void setVbiId(String vbiId) {
            this.vbiId = vbiId;
        }

        public void setWorkMileage(String workMileage) {
            this.workMileage = workMileage;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
