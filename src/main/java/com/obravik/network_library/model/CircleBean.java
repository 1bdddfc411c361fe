/*
 * Holds one latitude and longitude point, both mutable.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class CircleBean implements Serializable {
    /**
     * Boxed Double, so each coordinate is null until set; callers must check before unboxing.
     */
    private Double lat;
    private Double lon;

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
