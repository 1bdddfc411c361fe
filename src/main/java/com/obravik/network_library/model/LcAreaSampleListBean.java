/*
 * Holds one area sample entry: address, shape text, distance, lat and lon, a key area name and a
 * sample code. All of them are strings with no initializer, so each reads as null until set. The
 * getters return stored values unchanged.
 */
package com.obravik.network_library.model;

/**
 * Unlike the other models here, it does not implement Serializable, so passing an instance to
 * ObjectOutputStream throws NotSerializableException.
 */
public class LcAreaSampleListBean {

    private String address;

    private String areasShape;

    private String distance;

    private String id;

    private String keyAreasName;

    /**
     * lat and lon are text that callers must parse. distance is stored as given and is not worked
     * out from lat and lon.
     */
    private String lat;

    private String lon;

    private String sampleCode;

    public String getAddress() {
        return address;
    }

    public String getAreasShape() {
        return areasShape;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getKeyAreasName() {
        return keyAreasName;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreasShape(String areasShape) {
        this.areasShape = areasShape;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyAreasName(String keyAreasName) {
        this.keyAreasName = keyAreasName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setSampleCode(String sampleCode) {
        this.sampleCode = sampleCode;
    }
}
