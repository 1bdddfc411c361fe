/*
 * Static accessors for the device identifier, the SDK level and the model name.
 */
package com.obravik.base_library.utils;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备信息
 */
public class AppInfoUtils {

    /**
     * 设备标识：系统不再向应用提供IMEI，这里用 ANDROID_ID 代替
     */
    public static String getIMEI() {
        try {
            return DeviceUtils.getAndroidID();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 系统版本 SDK_INT
     */
    public static int getSDK() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }
}
