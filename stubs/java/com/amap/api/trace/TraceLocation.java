/*
 * Stand-in for the track-correction part of AMap's 3D map SDK (com.amap.api:3dmap; not usable
 * here: native GL rendering, see com.amap.api.maps.MapsInitializer). One recorded fix of a track.
 */
package com.amap.api.trace;

public class TraceLocation {

    private double latitude;
    private double longitude;
    private float speed;
    private float bearing;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
