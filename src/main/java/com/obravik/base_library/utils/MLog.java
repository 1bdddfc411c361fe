/*
 * Logs at error level. For example, e("ApkUtils", "missing:", path) logs under the tag ApkUtils
 * the text "missing:" directly followed by the path, with no separator.
 */
package com.obravik.base_library.utils;

import android.util.Log;

/**
 * 日志工具：只有一个参数时以 "MLog" 为标签，多个参数时第一个为标签，其余依次拼成内容
 */
public class MLog {

    private static final String TAG = "MLog";

    public static void e(Object... msgs) {
        // An empty call logs nothing; null elements are printed as "null" through String.valueOf
        // or append.
        if (msgs == null || msgs.length == 0) {
            return;
        }
        if (msgs.length == 1) {
            Log.e(TAG, String.valueOf(msgs[0]));
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < msgs.length; i++) {
            builder.append(msgs[i]);
        }
        Log.e(String.valueOf(msgs[0]), builder.toString());
    }
}
