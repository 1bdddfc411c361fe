/*
 * Writes to the Android log under one tag. The static sDebugMode flag is off until setDebugMode
 * runs and gates only deBug; error always logs.
 */
package com.hikvision.cloud.sdk.util;

import android.util.Log;

/**
 * The SDK's log; debug lines only in debug mode.
 */
public final class LogUtils {
    private static final String TAG = "CloudOpenSDK";
    private static boolean sDebugMode;

    private LogUtils() {
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void deBug(String msg) {
        if (sDebugMode) {
            // String.valueOf logs a null message as the text null.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
