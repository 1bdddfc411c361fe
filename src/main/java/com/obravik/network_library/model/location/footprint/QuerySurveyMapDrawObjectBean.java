/*
 * Holds the style settings a draw is rendered with: the style type and names, surface and line
 * colors, line width and transparency, plus the mainId it belongs under. QuerySurveyMapDrawBean
 * carries one of these in surveyMapCategoryDetailReturn.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;

public class QuerySurveyMapDrawObjectBean implements Serializable{

    private String mainId;
    private String styleType;
    private String styleTypeName;
    private String categoryStyleName;
    /**
     * Colors are kept as raw strings with no format check, so the reader decides how to parse
     * them.
     */
    private String surfaceColor;
    private String lineColor;
    /**
     * A double here, so fractional widths are kept. When unset it reads 0.0.
     */
    private double lineWidth;
    /**
     * Text rather than a number, matching the other footprint beans that carry transparency.
     */
    private String transparency;

    public String getCategoryStyleName() {
        return categoryStyleName;
    }

    public String getLineColor() {
        return lineColor;
    }

    public double getLineWidth() {
        return lineWidth;
    }

    public String getMainId() {
        return mainId;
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

    public void setCategoryStyleName(String categoryStyleName) {
        this.categoryStyleName = categoryStyleName;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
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
