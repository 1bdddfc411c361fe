/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): its log.
 */
package com.videogo.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
