/*
 * Wraps android.util.Log under the common tag prefix HDKit-. Debug and verbose calls do nothing;
 * error and warning calls go straight to Log with the prefix joined to the caller's tag; info
 * calls split long messages into pieces.
 */
package com.vivo.healthservice.kit;

import android.annotation.SuppressLint;
import android.util.Log;

@SuppressLint({"SecDev_TechGro_11"})
public final class VLog {
    private static final int bufferSize = 3584;
    private static final String TAG = "HDKit-";
    public static final boolean LOG_OPEN = false;

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG + tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(TAG + tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        // Messages longer than 3584 characters are logged in slices, with the start offset
        // appended to the tag. For example, 8000 characters give tags ending in 0, 3584 and 7168,
        // and the last slice holds 832 characters. A message of exactly 3584 characters is logged
        // whole.
        if (msg.length() > bufferSize) {
            int msgLength = msg.length();
            for (int i = 0; i < msgLength; i += bufferSize) {
                if (i + bufferSize < msgLength) {
                    Log.i(TAG + tag + i, msg.substring(i, i + bufferSize));
                } else {
                    Log.i(TAG + tag + i, msg.substring(i, msgLength));
                }
            }
            return;
        }
        Log.i(TAG + tag, msg);
    }

    public static void v(String tag, String msg) {
    }

    public static void v(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg) {
        Log.w(TAG + tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(TAG + tag, msg, tr);
    }
}
