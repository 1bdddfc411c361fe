/*
 * Stores on/off flags for pending app-link sources in SPUtils preferences keyed by the three
 * constants; the one-argument getSp reads a missing key as false.
 */
package com.obravik.common_library.applink;

import com.blankj.utilcode.util.SPUtils;

public class AppLinkConfig {
    public static final String APP_DOWNLOAD = "APP_DOWNLOAD";
    public static final String JI_GUANG = "JI_GUANG";
    public static final String WX_OPEN = "WX_OPEN";

    public static boolean getSp(String key) {
        return SPUtils.getInstance().getBoolean(key, false);
    }

    public static void setSp(String key, boolean flag) {
        SPUtils.getInstance().put(key, flag);
    }

    /**
     * @param defaultValue 默认是否开启
     */
    public static boolean getSp(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }
}
