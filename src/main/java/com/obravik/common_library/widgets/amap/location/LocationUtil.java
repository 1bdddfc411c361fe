/*
 * Runs continuous AMap location updates on the application context. Each fix with error code 0
 * goes to an ILocationListener, and code 12 goes to its failure callback. startContinueLocation
 * lazily creates the client and option and starts updates only when they are not already running.
 * stopContinueLocation stops updates but keeps the client for a later restart, while onDestroy
 * releases the client so the next start builds a new one. The isRunning flag guards these
 * transitions.
 */
package com.obravik.common_library.widgets.amap.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.Utils;

public class LocationUtil {
    private AMapLocationClient locationClientContinue = null;
    private AMapLocationClientOption locationClientOption = null;
    private ILocationListener iLocationListener;
    /**
     * Update interval in seconds, converted to milliseconds when the option is built. The
     * one-argument constructor sets it to 10.
     */
    private int time;
    //是否正在持续定位
    private boolean isRunning = false;

    public LocationUtil(ILocationListener iLocationListener) {
        this(iLocationListener, 10);
    }

    public LocationUtil(ILocationListener iLocationListener, int time) {
        this.iLocationListener = iLocationListener;
        this.time = time;
    }

    /**
     * 是否正在进行定位
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Clearing the flag lets a later startContinueLocation pass its !isRunning check once a
        // new client has been created.
        isRunning = false;
        if (null != locationClientContinue) {
            locationClientContinue.onDestroy();
            locationClientContinue = null;
        }
    }

    //高德 持续定位监听
    AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                int code = aMapLocation.getErrorCode();
                // Only codes 0 and 12 reach the listener. Every other error code, and a null
                // location, is dropped silently.
                if (code == 0) {
                    if (null != iLocationListener) {
                        iLocationListener.gaodeLocationSuccessful(aMapLocation);
                    }
                } else if (code == 12) {
                    if (null != iLocationListener) {
                        iLocationListener.gaodeLocationFailt();
                    }
                }
            }
        }
    };
    // 停止持续定位
    public void stopContinueLocation() {
        if (null != locationClientContinue && isRunning) {
            locationClientContinue.stopLocation();
        }
        // The flag is cleared even when no client exists, so the next start is never blocked.
        isRunning = false;
    }

    //开启高德持续定位
    public void startContinueLocation() {
        try {
            if (null == locationClientContinue) {
                locationClientContinue = new AMapLocationClient(Utils.getApp());
            }
            // The option is built once and reused across restarts, because onDestroy clears only
            // the client.
            if (null == locationClientOption) {
                locationClientOption = new AMapLocationClientOption();
                locationClientOption.setMockEnable(false);
                locationClientOption.setLocationCacheEnable(false);
                //设置定位间隔,单位毫秒
                locationClientOption.setInterval(time * 1000L);
                locationClientOption.setNeedAddress(true);
                locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClientOption.isGpsFirst();
                locationClientOption.setSensorEnable(true);
                locationClientOption.setOnceLocationLatest(true);
                locationClientOption.setWifiScan(true);
            }
            // The !isRunning guard makes repeated calls do nothing while updates are active.
            if (null != locationClientContinue && null != locationClientOption && !isRunning) {
                //设置定位参数
                locationClientContinue.setLocationOption(locationClientOption);
                // 设置定位监听
                locationClientContinue.setLocationListener(locationContinueListener);
                // 启动定位
                locationClientContinue.startLocation();
                isRunning = true;
            }
        } catch (Exception ex) {
            // A failure while creating the client or starting updates is only printed, and
            // isRunning stays false.
            ex.printStackTrace();
        }
    }

}
