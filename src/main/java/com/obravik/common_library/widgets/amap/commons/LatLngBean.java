/*
 * Holds a latitude and a longitude that may be stored as lng or lon; getLng and getLon both prefer
 * lng and fall back to lon.
 */
package com.obravik.common_library.widgets.amap.commons;

import java.io.Serializable;

/**
 * 区域范围中的一个点（服务端 JSON 的 {"lat":…,"lng":…}，经度也可能叫 lon）
 */
public class LatLngBean implements Serializable {

    private Double lat;
    private Double lng;
    private Double lon;

    public Double getLat() {
        return lat;
    }

    /**
     * 经度
     */
    public Double getLng() {
        return lng != null ? lng : lon;
    }

    /**
     * 经度（同 getLng）
     */
    public Double getLon() {
        return getLng();
    }
}
