/*
 * Pairs an AMap LatLng with an int state, both fixed at construction. The constructor keeps the
 * LatLng reference it was given rather than copying it.
 */
package com.obravik.network_library.model;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class MyLatLng implements Serializable {
    private LatLng latLng;
    private int state;

    public MyLatLng(LatLng latLng, int state) {
        this.latLng = latLng;
        this.state = state;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getState() {
        return state;
    }
}
