/*
 * Holds one row of a settlement report: month and year target, perform and ratio values as
 * strings, a month label, and child rows of the same class forming a tree. Beside the text it
 * carries four int display values and an isEx flag, which the class only stores. Nothing is
 * computed here; ratios arrive as given and are never checked against target or perform.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class GetSettlementHomeReportBean implements Serializable {
    private String title;
    private String menuCode;
    private String monthTarget; // 月目标
    private String monthRatio; // 月完成比率
    /**
     * Kept as text like the target and ratio beside it; the class never derives any one of these
     * three from the others.
     */
    private String monthPerform;
    private String yearPerform;
    private String yearTarget;
    private String yearRatio; // 年度达成率
    private String month;
    /**
     * Child rows use this same class, so a report can nest to any depth; the field stays null
     * until setChildNodes is called.
     */
    private List<GetSettlementHomeReportBean> childNodes;
    /**
     * The four ints default to 0 until set, and the class gives them no meaning beyond storage.
     */
    private int color;
    private int textColor;
    private int resId;
    private int lineColor;
    /**
     * Defaults to false; the accessors are isEx() and setEx(boolean), the bean pattern for a
     * boolean field whose name already begins with is.
     */
    private boolean isEx;

    public String getTitle() {
        return title;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getMonthTarget() {
        return monthTarget;
    }

    public String getMonthRatio() {
        return monthRatio;
    }

    public String getMonthPerform() {
        return monthPerform;
    }

    public String getYearPerform() {
        return yearPerform;
    }

    public String getYearTarget() {
        return yearTarget;
    }

    public String getYearRatio() {
        return yearRatio;
    }

    public String getMonth() {
        return month;
    }

    public List<GetSettlementHomeReportBean> getChildNodes() {
        return childNodes;
    }

    public int getColor() {
        return color;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getResId() {
        return resId;
    }

    public int getLineColor() {
        return lineColor;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMonthTarget(String monthTarget) {
        this.monthTarget = monthTarget;
    }

    public void setMonthRatio(String monthRatio) {
        this.monthRatio = monthRatio;
    }

    public void setMonthPerform(String monthPerform) {
        this.monthPerform = monthPerform;
    }

    public void setYearPerform(String yearPerform) {
        this.yearPerform = yearPerform;
    }

    public void setYearTarget(String yearTarget) {
        this.yearTarget = yearTarget;
    }

    public void setYearRatio(String yearRatio) {
        this.yearRatio = yearRatio;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setChildNodes(List<GetSettlementHomeReportBean> childNodes) {
        this.childNodes = childNodes;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

    @Override
    public String toString() {
        // Prints only the text fields and childNodes; color, textColor, resId, lineColor and isEx
        // are left out, and each child prints through its own toString.
        return "GetSettlementHomeReportBean{" +
                "title='" + title + '\'' +
                ", menuCode='" + menuCode + '\'' +
                ", monthTarget='" + monthTarget + '\'' +
                ", monthRatio='" + monthRatio + '\'' +
                ", monthPerform='" + monthPerform + '\'' +
                ", yearPerform='" + yearPerform + '\'' +
                ", yearTarget='" + yearTarget + '\'' +
                ", yearRatio='" + yearRatio + '\'' +
                ", month='" + month + '\'' +
                ", childNodes=" + childNodes +
                '}';
    }
}
