/*
 * Groups two lists of maintenance statistics: yearAmountGroup entries pair a title with a Float
 * count, and yearAmountMonth entries hold amount, count, month and month label strings. The outer
 * class only stores the two lists; the nested static classes are their element types and carry no
 * logic.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class LargeMaintainStatisticsBean implements Serializable {
    /**
     * Either list is null until set, and nothing here requires the two lists to cover the same
     * entries.
     */
    private List<YearAmountGroupBean> yearAmountGroup;
    private List<YearAmountMonthBean> yearAmountMonth;

    public List<YearAmountGroupBean> getYearAmountGroup() {
        return yearAmountGroup;
    }

    public List<YearAmountMonthBean> getYearAmountMonth() {
        return yearAmountMonth;
    }

    public void setYearAmountGroup(List<YearAmountGroupBean> yearAmountGroup) {
        this.yearAmountGroup = yearAmountGroup;
    }

    public void setYearAmountMonth(List<YearAmountMonthBean> yearAmountMonth) {
        this.yearAmountMonth = yearAmountMonth;
    }


    public static class YearAmountGroupBean implements Serializable {

        /**
         * count : 4
         * title : 设备类
         */
        private Float count ;
        private String title;

        /**
         * count is a boxed Float, so a missing value stays null, and unboxing it to float throws
         * NullPointerException.
         */
        public Float getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public void setCount(Float  count) {
            this.count = count;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class YearAmountMonthBean implements Serializable {
        /**
         * amount : 2470.0
         * count : 1
         * month : yyyy-MM
         * monthCN : 四月
         */

        private String amount;
        /**
         * count here is a String, unlike the Float count in YearAmountGroupBean, so the two need
         * different handling.
         */
        private String count;
        private String month;
        private String monthCN;

        public String getAmount() {
            return amount;
        }

        public String getCount() {
            return count;
        }

        public String getMonth() {
            return month;
        }

        public String getMonthCN() {
            return monthCN;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setMonthCN(String monthCN) {
            this.monthCN = monthCN;
        }
    }
}
