/*
 * Holds a point as lat and lon strings plus a tvAddress text, all settable, so the app can build
 * one by hand; the coordinates stay text and need parsing before any math.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class LoactionBean implements Serializable {
    private String lat;
    private String lon;
    private String tvAddress;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTvAddress() {
        return tvAddress;
    }

    public void setTvAddress(String tvAddress) {
        this.tvAddress = tvAddress;
    }
}
