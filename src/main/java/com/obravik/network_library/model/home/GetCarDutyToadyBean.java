/*
 * Holds an overall count, an online count and an online rate as strings, plus a detail list of
 * item entries, each with its own total, online count and dataName. No arithmetic links them: the
 * bean neither sums the item counts into allCount nor derives onLineRate from the counts. toString
 * prints the three totals and then the list, and the list renders each item through the item's own
 * toString.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class GetCarDutyToadyBean implements Serializable {
    private String allCount;
    private String onLineCount;
    private String onLineRate;
    private List<GetCarDutyToadyItemBean> detailList;

    public String getAllCount() {
        return allCount;
    }

    public List<GetCarDutyToadyItemBean> getDetailList() {
        return detailList;
    }

    public String getOnLineCount() {
        return onLineCount;
    }

    public String getOnLineRate() {
        return onLineRate;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public void setDetailList(List<GetCarDutyToadyItemBean> detailList) {
        this.detailList = detailList;
    }

    public void setOnLineCount(String onLineCount) {
        this.onLineCount = onLineCount;
    }

    public void setOnLineRate(String onLineRate) {
        this.onLineRate = onLineRate;
    }

    /**
     * detailList is concatenated directly, so a standard List such as ArrayList prints as
     * [GetCarDutyToadyItemBean{...}, ...], and a null list prints as null.
     */
    @Override
    public String toString() {
        return "GetCarDutyToadyBean{" +
                "allCount='" + allCount + '\'' +
                ", onLineCount='" + onLineCount + '\'' +
                ", onLineRate='" + onLineRate + '\'' +
                ", detailList=" + detailList +
                '}';
    }

    /**
     * An inner, non-static class, so creating an item in Java code needs an enclosing instance, as
     * in outer.new GetCarDutyToadyItemBean().
     */
    public class GetCarDutyToadyItemBean implements Serializable {
        private String allCount;
        private String dataName;
        private String onLineCount;

        public String getAllCount() {
            return allCount;
        }

        public String getDataName() {
            return dataName;
        }

        public String getOnLineCount() {
            return onLineCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setOnLineCount(String onLineCount) {
            this.onLineCount = onLineCount;
        }

        /**
         * Item fields print in the order allCount, onLineCount, dataName, for example
         * GetCarDutyToadyItemBean{allCount='8', onLineCount='5', dataName='A'}.
         */
        @Override
        public String toString() {
            return "GetCarDutyToadyItemBean{" +
                    "allCount='" + allCount + '\'' +
                    ", onLineCount='" + onLineCount + '\'' +
                    ", dataName='" + dataName + '\'' +
                    '}';
        }
    }
}
