/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer): tells whether a point lies where AMap has map data (mainland China, Hong Kong,
 * Macao, Taiwan), judged by the bounding box of that area.
 */
package com.amap.api.maps;

public class CoordinateConverter {

    private CoordinateConverter() {
    }

    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05;
    }
}
