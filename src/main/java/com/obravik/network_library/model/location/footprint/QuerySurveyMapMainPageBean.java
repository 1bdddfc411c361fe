/*
 * Describes one top-level category row for a survey-map list: its name, type, draw count, style
 * colors and transparency, the ids of its draws, and a detailList of
 * QuerySurveyMapMainPageItemBean sub-entries. Two view flags sit beside the data: isEx starts
 * false and isShow starts true. Each field has a plain getter and setter, and none of them derives
 * one value from another.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;
import java.util.List;

public class QuerySurveyMapMainPageBean implements Serializable {


    private String categoryName;
    private String categoryType;
    private String categoryTypeName;
    /**
     * drawCount is a String and is not computed from drawIdList, so the two can disagree unless
     * the caller sets both.
     */
    private String drawCount;
    private String id;
    private boolean isEx;//是否被展开
    /**
     * Defaults to true, so a new row counts as visible until setShow(false) is called. The item
     * and group beans use the same default.
     */
    private boolean isShow = true;
    private List<String> drawIdList;
    private String lineColor;
    /**
     * Null until set. The getter returns the stored list itself, so adding items through it
     * changes this bean.
     */
    private List<QuerySurveyMapMainPageItemBean> detailList;
    private String styleTypeName;
    private String surfaceColor;
    private String transparency;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCategoryTypeName() {
        return categoryTypeName;
    }

    public List<QuerySurveyMapMainPageItemBean> getDetailList() {
        return detailList;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public List<String> getDrawIdList() {
        return drawIdList;
    }

    public String getId() {
        return id;
    }

    public String getLineColor() {
        return lineColor;
    }

    public String getStyleTypeName() {
        return styleTypeName;
    }

    public String getSurfaceColor() {
        return surfaceColor;
    }

    public String getTransparency() {
        return transparency;
    }

    public boolean isEx() {
        return isEx;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCategoryTypeName(String categoryTypeName) {
        this.categoryTypeName = categoryTypeName;
    }

    public void setDetailList(List<QuerySurveyMapMainPageItemBean> detailList) {
        this.detailList = detailList;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setDrawIdList(List<String> drawIdList) {
        this.drawIdList = drawIdList;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStyleTypeName(String styleTypeName) {
        this.styleTypeName = styleTypeName;
    }

    public void setSurfaceColor(String surfaceColor) {
        this.surfaceColor = surfaceColor;
    }

    public void setTransparency(String transparency) {
        this.transparency = transparency;
    }
}
