/*
 * Describes one sub-entry under a main-page category: its style type and names, colors, line
 * width, transparency, creation time, draw count and the ids of its draws.
 * QuerySurveyMapMainPageBean keeps a list of these in detailList. The fields are independent, each
 * with a getter and setter, and none is derived from another.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;
import java.util.List;

public class QuerySurveyMapMainPageItemBean implements Serializable {

    private String id;
    private String categoryStyleName;
    private String categoryType;
    private String styleType;
    private String styleTypeName;
    private String createTime;
    /**
     * Kept as a String, like the parent row's drawCount, and not tied to the size of drawIdList.
     */
    private String drawCount;
    /**
     * Null until set. The getter returns the stored reference.
     */
    private List<String> drawIdList;
    private String lineColor;
    /**
     * A double width. QuerySurveyMapDetailPageBean uses an int under the same name, so copying
     * between them needs a cast or rounding.
     */
    private double lineWidth;
    private String surfaceColor;
    private String transparency;
    /**
     * Starts true, so each entry is visible by default. It is toggled per entry, separately from
     * the parent's isShow, and nothing here links the two.
     */
    private boolean isShow = true;

    public String getCategoryStyleName() {
        return categoryStyleName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCreateTime() {
        return createTime;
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

    public double getLineWidth() {
        return lineWidth;
    }

    public String getStyleType() {
        return styleType;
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

    public boolean isShow() {
        return isShow;
    }

    public void setCategoryStyleName(String categoryStyleName) {
        this.categoryStyleName = categoryStyleName;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setDrawIdList(List<String> drawIdList) {
        this.drawIdList = drawIdList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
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
