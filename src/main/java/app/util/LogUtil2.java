package app.util;

import android.util.Log;

/**
 * Writes a message to the log under one tag.
 */
public class LogUtil2 {

    private static final String TAG = "LogUtil2";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
