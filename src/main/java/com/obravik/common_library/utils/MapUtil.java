/*
 * Helpers for an AMap instance: placing an icon marker, reading and setting the camera zoom, and
 * applying the location-dot and UI settings used by the maps.
 */
package com.obravik.common_library.utils;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class MapUtil {

    /**
     * Returns null without adding a marker when either coordinate is below 1. Otherwise the icon
     * comes from the drawable resource ResId and the added Marker is returned.
     */
    public static Marker buildDefaultMarker(AMap map, LatLng latLng, int ResId) {
        if (latLng.latitude < 1 || latLng.longitude < 1) {
            return null;
        }
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(ResId));
        return map.addMarker(markerOptions);
    }

    public static float getLevel(AMap mapCurrent) {
        CameraPosition current = mapCurrent.getCameraPosition();
        float zoom = current.zoom;
        return zoom;
    }

    //配置map
    public static void initMap(AMap mapCurrent) {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Requests location updates every 5000 ms.
        myLocationStyle.interval(5000);
        // Both circle colours have alpha 0, so the accuracy circle is not visibly drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        mapCurrent.setMyLocationStyle(myLocationStyle);
        mapCurrent.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        mapCurrent.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮是否显示
        mapCurrent.getUiSettings().setCompassEnabled(true); // 设置指南针是否显示
        mapCurrent.getUiSettings().setRotateGesturesEnabled(false);//禁止手势旋转
        mapCurrent.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位。
    }

    //设置地图的等级
    public static void setMapLevel(AMap mapCurrent, LatLng latLng, float zoom) {
        // Jumps without animation, centring on latLng at the given zoom.
        mapCurrent.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

}
