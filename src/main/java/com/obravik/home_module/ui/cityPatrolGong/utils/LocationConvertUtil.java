/*
 * Shifts a WGS-84 point by offsets that transformLat and transformLon compute from its offsets to
 * longitude 105 and latitude 35. The offsets are then scaled into degrees with the ellipsoid's
 * radii of curvature. Points outside a lon/lat rectangle pass through unchanged.
 */
package com.obravik.home_module.ui.cityPatrolGong.utils;

/**
 * 坐标转换：照片 EXIF 里的 GPS 坐标（WGS-84）转成高德地图用的火星坐标（GCJ-02）
 */
public class LocationConvertUtil {

    /**
     * 克拉索夫斯基椭球长半轴
     */
    private static final double A = 6378245.0;
    /**
     * 椭球第一偏心率的平方
     */
    private static final double EE = 0.00669342162296594323;

    /**
     * WGS-84 转 GCJ-02
     *
     * @return {纬度, 经度}；不在国内的坐标原样返回
     */
    public static double[] wgs2gcj(double lat, double lon) {
        // The test is a rectangle, not a border: lat 0.5 or lon 140 returns the input unchanged.
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic = 1 - EE·sin²(lat); at lat 30 it is 1 - 0.00669·0.25 ≈ 0.99833.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius A(1-EE)/magic^1.5 (magic*sqrtMagic) times π/180, turning
        // the offset into degrees of latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Longitude uses the prime-vertical radius A/sqrtMagic scaled by cos(lat).
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        // x is the longitude offset and y the latitude offset; Math.abs keeps sqrt defined for
        // points west of 105.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
