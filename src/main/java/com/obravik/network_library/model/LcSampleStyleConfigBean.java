/*
 * Describes a style configuration as a type string plus a list of nested style entries. Each entry
 * is a mutable bean of String fields with plain accessors. A caller sets the list and type on the
 * outer bean, then reads each CssListBean's fields; no value is parsed or checked anywhere.
 */
package com.obravik.network_library.model;

import java.util.List;

public class LcSampleStyleConfigBean {

    /**
     * Null until setCssList runs. The getter returns the stored reference itself, so edits to the
     * returned list change this bean's content.
     */
    private List<CssListBean> cssList;
    /**
     * Each CssListBean also has a cssType. The two are separate fields, and nothing here checks
     * that they agree.
     */
    private String cssType;

    public List<CssListBean> getCssList() {
        return cssList;
    }

    public String getCssType() {
        return cssType;
    }

    public void setCssList(List<CssListBean> cssList) {
        this.cssList = cssList;
    }

    public void setCssType(String cssType) {
        this.cssType = cssType;
    }

    /**
     * A static nested type, usable without an outer instance. Every field is a String, so size,
     * transparency and colors reach the caller as unparsed text.
     */
    public static class CssListBean {


        private String centerIcon;
        private String cssIcon;
        private String cssName;
        private String cssNameType;
        private String cssSize;
        private String cssType;
        private String cssTypeName;
        /**
         * fillColor and lineColor are not validated, so malformed text surfaces only when a caller
         * parses it.
         */
        private String fillColor;
        private String id;
        private String lineColor;
        /**
         * Stored as given; no link to the outer bean or to id is checked.
         */
        private String sfConfigId;
        private String shape;
        private String startIcon;
        private String transparency;

        public String getCenterIcon() {
            return centerIcon;
        }

        public String getCssIcon() {
            return cssIcon;
        }

        public String getCssName() {
            return cssName;
        }

        public String getCssNameType() {
            return cssNameType;
        }

        public String getCssSize() {
            return cssSize;
        }

        public String getCssType() {
            return cssType;
        }

        public String getCssTypeName() {
            return cssTypeName;
        }

        public String getFillColor() {
            return fillColor;
        }

        public String getId() {
            return id;
        }

        public String getLineColor() {
            return lineColor;
        }

        public String getSfConfigId() {
            return sfConfigId;
        }

        public String getShape() {
            return shape;
        }

        public String getStartIcon() {
            return startIcon;
        }

        public String getTransparency() {
            return transparency;
        }

        public void setCenterIcon(String centerIcon) {
            this.centerIcon = centerIcon;
        }

        public void setCssIcon(String cssIcon) {
            this.cssIcon = cssIcon;
        }

        public void setCssName(String cssName) {
            this.cssName = cssName;
        }

        public void setCssNameType(String cssNameType) {
            this.cssNameType = cssNameType;
        }

        public void setCssSize(String cssSize) {
            this.cssSize = cssSize;
        }

        public void setCssType(String cssType) {
            this.cssType = cssType;
        }

        public void setCssTypeName(String cssTypeName) {
            this.cssTypeName = cssTypeName;
        }

        public void setFillColor(String fillColor) {
            this.fillColor = fillColor;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLineColor(String lineColor) {
            this.lineColor = lineColor;
        }

        public void setSfConfigId(String sfConfigId) {
            this.sfConfigId = sfConfigId;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setStartIcon(String startIcon) {
            this.startIcon = startIcon;
        }

        public void setTransparency(String transparency) {
            this.transparency = transparency;
        }
    }
}
