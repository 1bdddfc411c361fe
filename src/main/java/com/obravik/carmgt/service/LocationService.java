/*
 * Runs a sticky started service that keeps one AMap location client polling every 30 seconds in
 * battery-saving mode with address lookup and GPS preferred. Each fix is copied into a
 * LocationInfo with a derived GPS status, serialized to JSON with fastjson, stored through Storage
 * and posted on the event bus under code -1008. The client lives in a static field, and
 * onStartCommand builds a new one only when no client or option exists.
 */
package com.obravik.carmgt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.network_library.model.location.LocationInfo;

public class LocationService extends Service {
    /**
     * Static, so it is shared process-wide; startLocating destroys any existing instance before
     * replacing it, and it stays null if construction throws.
     */
    public static AMapLocationClient locationClient = null;
    /**
     * Instance field that, with locationClient, decides in onStartCommand whether locating must be
     * started.
     */
    private AMapLocationClientOption locationOption = null; //定位参数

    //声明定位回调监听器
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setAddress(aMapLocation.getAddress());
            locationInfo.setErrorCode(aMapLocation.getErrorCode());
            locationInfo.setLat(aMapLocation.getLatitude());
            locationInfo.setLon(aMapLocation.getLongitude());
            locationInfo.setProvinceName(aMapLocation.getProvince());
            locationInfo.setCityName(aMapLocation.getCity());
            locationInfo.setDistrictName(aMapLocation.getDistrict());
            locationInfo.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
            locationInfo.setDistrictName(aMapLocation.getDistrict());
            locationInfo.setStreet(aMapLocation.getStreet());
            locationInfo.setStreetNum(aMapLocation.getStreetNum());
            // Stays 0 when the fix failed or GPS status is not OK; becomes 1 for OK GPS with good
            // accuracy and 2 for OK GPS with lesser accuracy, so a successful fix with OK GPS but
            // weak accuracy reports 2.
            int gpsStatus = 0;
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (aMapLocation.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK) {
                    // GPS精度状态为1时记为1，否则记为2
                    if (aMapLocation.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD)
                        gpsStatus = 1;
                    else
                        gpsStatus = 2;
                }
            }
            locationInfo.setGpsStatus(gpsStatus);

            // The latest fix is persisted as JSON before the event is posted, so readers of
            // Storage see it even without an event subscription.
            String json = JSON.toJSONString(locationInfo);
            Storage.getInstance().setLocationInfo(json);
            EventBusUtils.post(-1008, new AnyEventType(locationInfo));
        }
    };

    private void startLocating(long t) {
        //初始化定位
        if (locationClient != null) {
            // Stopping and destroying the previous client keeps two clients from feeding the same
            // listener.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        try {
            // On failure the method returns with locationClient still null, so the next
            // onStartCommand tries again.
            locationClient = new AMapLocationClient(Utils.getApp());
        } catch (Exception e) {
            // The client refuses to start until the privacy agreement is recorded.
            e.printStackTrace();
            return;
        }
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //设置优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        // The interval t is in milliseconds; onStartCommand passes 30 * 1000 = 30000, one fix
        // request every 30 seconds.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(t);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();

    }


    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests leave a running client alone; a recreated service instance has
        // locationOption null and so builds a fresh client.
        if (locationClient == null || locationOption == null)
            startLocating(30 * 1000);
        // START_STICKY asks the system to recreate the service after it is killed, which resumes
        // locating through the check above.
        return START_STICKY;
    }
}
