/*
 * Holds lat and lon as strings set through setters, with no parsing or range check on either
 * value.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class LonLatBean implements Serializable {
    private String lat;
    private String lon;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
