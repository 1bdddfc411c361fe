/*
 * Holds area display settings: an overall style type and a list of style entries. Each CssListBean
 * entry gives an icon, name, shape, size, fill and line colours, transparency, and the
 * configuration id it belongs to. The outer bean only groups the list; each entry stores its
 * values as Strings for callers to interpret.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class AreasInfoSettingBean implements Serializable {

    /**
     * cssList : [{"cssIcon":"ndyqy","cssName":"逆电液区域","cssNameType":"lineName","cssSize":"4","cssType":"1","fillColor":"#336699","id":"AjXUUcG0","sfConfigId":"fcbc38d19ab3450ab7a843647b621b31","shape":"square","transparency":80}]
     * cssType : 1
     */

    private Integer cssType;
    /**
     * cssList is null until set. The outer cssType is an Integer that is null when absent, whereas
     * each entry's cssType is a String, so comparing the two needs a conversion, e.g. Integer 1
     * against "1".
     */
    private List<CssListBean> cssList;

    public List<CssListBean> getCssList() {
        return cssList;
    }

    public Integer getCssType() {
        return cssType;
    }

    public void setCssList(List<CssListBean> cssList) {
        this.cssList = cssList;
    }

    public void setCssType(Integer cssType) {
        this.cssType = cssType;
    }

    /**
     * Implements Serializable so that serializing the outer bean can also write its list entries.
     * Without it, Java serialization of AreasInfoSettingBean fails with NotSerializableException
     * once the list holds entries.
     */
    public static class CssListBean implements Serializable {
        /**
         * cssIcon : ndyqy
         * cssName : 逆电液区域
         * cssNameType : lineName
         * cssSize : 4
         * cssType : 1
         * fillColor : #336699
         * id : AjXUUcG0
         * sfConfigId : fcbc38d19ab3450ab7a843647b621b31
         * shape : square
         * transparency : 80
         */

        private String cssIcon;
        private String cssName;
        private String cssNameType;
        /**
         * Numeric-looking values such as cssSize and transparency are kept as Strings, so callers
         * must parse them. For example, a transparency of 80 is held as the text "80" and needs
         * Integer.parseInt before it can be used as a number; a blank or non-numeric value makes
         * that parse throw.
         */
        private String cssSize;
        private String cssType;
        private String fillColor;
        private String id;
        private String sfConfigId;
        private String shape;
        private String transparency;
        /**
         * lineColor does not appear in the sample block above, so an entry without it leaves
         * getLineColor returning null.
         */
        private String lineColor;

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

        public String getFillColor() {
            return fillColor;
        }

        public String getId() {
            return id;
        }

        public String getSfConfigId() {
            return sfConfigId;
        }

        public String getShape() {
            return shape;
        }

        public String getTransparency() {
            return transparency;
        }

        public String getLineColor() {
            return lineColor;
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

        public void setTransparency(String transparency) {
            this.transparency = transparency;
        }
    }

}
