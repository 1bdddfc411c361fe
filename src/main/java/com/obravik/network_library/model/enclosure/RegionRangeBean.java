package com.obravik.network_library.model.enclosure;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class RegionRangeBean implements Serializable {
    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
