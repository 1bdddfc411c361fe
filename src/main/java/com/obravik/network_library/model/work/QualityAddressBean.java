/*
 * Pairs an address string with a latitude and a longitude, both boxed Double values that remain
 * null until set, so unboxing an unset one throws NullPointerException.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class QualityAddressBean implements Serializable {

    private String address;//地址
    private Double positionLat;//纬度
    private Double positionLon;//经度

    public String getAddress() {
        return address;
    }

    public Double getPositionLat() {
        return positionLat;
    }

    public Double getPositionLon() {
        return positionLon;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPositionLat(Double positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(Double positionLon) {
        this.positionLon = positionLon;
    }
}
