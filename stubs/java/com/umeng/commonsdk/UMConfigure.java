/*
 * Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk is not served by Maven
 * Central). An analytics service is not rebuilt: setting it up connects nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
