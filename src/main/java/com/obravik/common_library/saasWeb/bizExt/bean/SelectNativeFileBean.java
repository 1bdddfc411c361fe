/*
 * Holds the data object of a selectNativeFile bridge call, filled from JSON by
 * WebUtilsExt.getTBean and passed unchanged, together with the call's type and uuid, to the UI
 * listener. Every field keeps the form it arrived in, with params left as a free key-to-value map;
 * nothing in this class parses or validates the values.
 */
package com.obravik.common_library.saasWeb.bizExt.bean;

import java.util.Map;

public class SelectNativeFileBean {
    private String defaultCameraPosition;
    private String hideSetting;
    private String hideWater;
    private Map<String, Object> params;
    /**
     * max is kept as text, not as a number.
     */
    private String max;
    private String url;

    public String getDefaultCameraPosition() {
        return defaultCameraPosition;
    }

    public String getHideSetting() {
        return hideSetting;
    }

    public String getHideWater() {
        return hideWater;
    }

    public String getMax() {
        return max;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setDefaultCameraPosition(String defaultCameraPosition) {
        this.defaultCameraPosition = defaultCameraPosition;
    }

    public void setHideSetting(String hideSetting) {
        this.hideSetting = hideSetting;
    }

    public void setHideWater(String hideWater) {
        this.hideWater = hideWater;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
