/*
 * Holds one position sample: lat and lng as boxed Doubles, plus address, angle, gpsTime, mileage,
 * speed and todayMileage as Strings, each with a plain getter and setter.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class MarkersBean implements Serializable {

    private String address;
    private String angle;
    private String gpsTime;
    /**
     * lat and lng are Double objects and default to null. Unboxing an unset one, as in double d =
     * getLat(), throws NullPointerException, so check for null before using them as numbers.
     */
    private Double lat;
    private Double lng;
    private String mileage;
    /**
     * speed, angle, mileage and todayMileage are text and need parsing before any arithmetic or
     * comparison.
     */
    private String speed;
    private String todayMileage;

    public String getAddress() {
        return address;
    }

    public String getAngle() {
        return angle;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getMileage() {
        return mileage;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }
}
