/*
 * Shows short toasts, skipping a null context.
 */
package com.lorsalia.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows a short toast; an empty message shows nothing.
     */
    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // Uses the application context, so the toast holds no activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
