/*
 * Holds one headline amount: a numeric string, its unit, a title and a dateType key. The sample
 * uses "lastMonth" as the dateType key. Values pass through unchanged.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetLargeMaintainBean implements Serializable {

    /**
     * amount : 200000
     * unit : 元
     * title : 上月保养费用
     * dateType : lastMonth
     */

    private String amount;
    /**
     * The unit is kept apart from amount ("200000" with "元" in the sample), so any display has to
     * join the two itself.
     */
    private String unit;
    private String title;
    private String dateType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Each field is printed in single quotes, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "GetLargeMaintainBean{" +
                "amount='" + amount + '\'' +
                ", unit='" + unit + '\'' +
                ", title='" + title + '\'' +
                ", dateType='" + dateType + '\'' +
                '}';
    }
}
