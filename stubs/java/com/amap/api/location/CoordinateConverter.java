/*
 * Stand-in for AMap's location SDK (com.amap.api:location, see AMapLocationClient): tells whether
 * a point lies where AMap has data, as the map stand-in judges it.
 */
package com.amap.api.location;

public class CoordinateConverter {

    private CoordinateConverter() {
    }

    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        return com.amap.api.maps.CoordinateConverter.isAMapDataAvailable(latitude, longitude);
    }
}
