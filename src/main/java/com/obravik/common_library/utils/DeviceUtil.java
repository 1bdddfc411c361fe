/*
 * Thin wrappers over the utilcode DeviceUtils that return its device identifier and its emulator
 * check unchanged.
 */
package com.obravik.common_library.utils;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 设备唯一标识（首次生成后保存，卸载重装前不变）
     */
    public static String getDeviceUUID() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * 是否运行在模拟器上
     */
    public static boolean isEmulator() {
        return DeviceUtils.isEmulator();
    }
}
