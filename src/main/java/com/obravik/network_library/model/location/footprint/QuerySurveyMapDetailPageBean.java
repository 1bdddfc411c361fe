/*
 * Carries one category's detail row as a flat serializable record, with a getter and setter for
 * each field and no logic between them. It pairs style data (style type and name, line color and
 * width, surface color, transparency) with bookkeeping fields such as creation time, delete flag
 * and draw count.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;

public class QuerySurveyMapDetailPageBean implements Serializable{

    /**
     * Primitive int, so an unset value reads as 0 rather than null, and 0 cannot be told apart
     * from a missing value.
     */
    private int categoryMainId;
    private String categoryName;
    private String categoryStyleName;
    private String createTime;
    /**
     * An int with no range check; when unset it reads 0.
     */
    private int deleteFlag;
    /**
     * Held as an int here, while the group, main-page and item beans keep drawCount as a String. A
     * caller moving values between them has to convert.
     */
    private int drawCount;
    private String id;
    private String lineColor;
    /**
     * Integer width, unlike the double lineWidth of the draw-object and item beans, so a
     * fractional width cannot be kept here.
     */
    private int lineWidth;
    private String styleType;
    private String styleTypeName;
    private String surfaceColor;
    /**
     * Transparency is held as text, not a number, so any parsing is left to whoever reads it.
     */
    private String transparency;

    public int getCategoryMainId() {
        return categoryMainId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryStyleName() {
        return categoryStyleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public String getId() {
        return id;
    }

    public String getLineColor() {
        return lineColor;
    }

    public int getLineWidth() {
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

    public void setCategoryMainId(int categoryMainId) {
        this.categoryMainId = categoryMainId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryStyleName(String categoryStyleName) {
        this.categoryStyleName = categoryStyleName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDrawCount(int drawCount) {
        this.drawCount = drawCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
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
