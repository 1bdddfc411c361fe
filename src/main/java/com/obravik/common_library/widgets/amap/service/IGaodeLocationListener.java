/*
 * Callback contract for AMap results: implementers receive a location fix or failure, POI keyword
 * search results, marker taps and reverse-geocode results. Only getPoiResult has an empty default
 * body.
 */
package com.obravik.common_library.widgets.amap.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;

/**
 * 地图服务Service内部的自定义监听事件接口
 */
public interface IGaodeLocationListener {

    //定位成功
    void gaodeLocationSuccessful(AMapLocation location);

    //定位失败
    void gaodeLocationFailt();

    //Poi 关键字搜索
    default void getPoiResult(PoiResultV2 result) {
    }

    //点击Marker后回调
    void getMarkerClick(Marker marker);

    /**
     * Receives the result of a reverse-geocoding search.
     */
    void getGeocodeSearch(RegeocodeResult regeocodeResult);
}
