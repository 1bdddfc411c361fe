/*
 * Static helpers that build a map LatLng from an AMapLocation or a search-result LatLonPoint,
 * passing latitude and longitude through unchanged.
 */
package com.obravik.common_library.widgets.amap.overlay;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德定位、搜索与地图坐标之间的转换
 */
public class AMapServicesUtil {

    public static LatLng amapLocation2LatLng(AMapLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
