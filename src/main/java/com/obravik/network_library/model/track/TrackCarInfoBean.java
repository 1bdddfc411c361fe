/*
 * Carries one point of a vehicle track, with address, heading, coordinates, time, speed and
 * mileage. Heading and coordinates are boxed Double values while speed, mileage and time stay
 * strings, so the two kinds need different null and parsing handling.
 */
package com.obravik.network_library.model.track;

import java.io.Serializable;

/**
 * for ( 轨迹首尾点和回放点信息 )
 */
public class TrackCarInfoBean implements Serializable {

    private String address;
    /**
     * A boxed Double that is null until set; unboxing it into a double, for example double a =
     * getAngle(), throws NullPointerException.
     */
    private Double angle;
    private String fieldname;
    private String gpsTime;
    /**
     * Lat and lng are set independently, so one may be null while the other holds a value.
     */
    private Double lat;
    private Double lng;
    private String mileage;
    private String speed;
    private String todayMileage;

    public String getAddress() {
        return address;
    }

    public Double getAngle() {
        return angle;
    }

    public String getFieldname() {
        return fieldname;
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

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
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
