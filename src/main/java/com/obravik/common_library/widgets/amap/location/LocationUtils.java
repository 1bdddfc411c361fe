/*
 * Runs a single Amap location fix with address lookup and passes the result to the listener given
 * at construction. startContinueLocation creates the client if needed, configures a one-shot
 * request and starts it. The callback sends success and permission failure to the listener and
 * other error codes to LocationErrorCode, then stops and destroys the client, so the next start
 * builds a fresh one.
 */
package com.obravik.common_library.widgets.amap.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.Utils;

import toast.ToastUtils;

/**
 * description: 定位工具类
 */
public class LocationUtils {

    /**
     * Null between requests; startContinueLocation creates it and the callback destroys it.
     */
    private AMapLocationClient locationClientContinue = null;
    private ILocationListener iLocationListener;
    public LocationUtils(ILocationListener listener) {
        this.iLocationListener = listener;
    }

    public void startContinueLocation() {
        try {
            if (locationClientContinue == null) {
                locationClientContinue = new AMapLocationClient(Utils.getApp());
            }
            AMapLocationClientOption mOption = new AMapLocationClientOption();
            mOption.setNeedAddress(true);
            // One-shot mode means each start produces one callback.
            mOption.setOnceLocation(true);
            if (null != locationClientContinue) {
                locationClientContinue.setLocationOption(mOption);
                locationClientContinue.setLocationListener(locationContinueListener);
                locationClientContinue.startLocation();
            }
        } catch (Exception e) {
            // Exceptions from creating or starting the client are only printed, and the listener
            // is not told.
            e.printStackTrace();
        }
    }

    private void onDestroy() {
        if (locationClientContinue != null) {
            locationClientContinue.onDestroy();
            locationClientContinue = null;
        }
    }

    private void stopContinueLocation() {
        if (locationClientContinue != null) {
            locationClientContinue.stopLocation();
        }
    }

    /**
     * 高德定位回调
     */
    private AMapLocationListener locationContinueListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result returns early and skips the teardown below, so the client is kept.
            if (aMapLocation == null) {
                ToastUtils.show("获取位置信息为空!");
                return;
            }
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                iLocationListener.gaodeLocationSuccessful(aMapLocation);
            } else if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                iLocationListener.gaodeLocationFailt();
            } else {
                LocationErrorCode.onErrorCode(aMapLocation.getErrorCode());
            }

            stopContinueLocation();
            onDestroy();
        }
    };

}
