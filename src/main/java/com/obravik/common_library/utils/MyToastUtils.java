/*
 * Shows short centered toasts. show and showTextImage create a new Toast on each call.
 * showToastNoRepeat keeps one Toast in a static field and rewrites its text, so repeated calls
 * replace the visible message instead of queuing new ones. cancelToast acts only on that stored
 * toast.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class MyToastUtils {

    /**
     * Built from the application context, so the static field holds no Activity. Only
     * showToastNoRepeat assigns it.
     */
    private static Toast mToast;

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * 自定义toast
     */
    public static void show(Context context, String content) {

        // This local hides the static field, so cancelToast cannot dismiss this toast. content
        // must be non-null because it is trimmed.
        Toast mToast = Toast.makeText(context.getApplicationContext(), content.trim(), Toast.LENGTH_SHORT);

        mToast.setGravity(Gravity.CENTER, 0, 0);

        mToast.show();

    }

    public static void showTextImage(Context context, int layout) {

        Toast mToast = new Toast(context);

        mToast.setGravity(Gravity.CENTER, 0, 0);

        // Inflated with no parent, so the layout root's layout params are not applied.
        View mView = LayoutInflater.from(context).inflate(layout, null);

        mToast.setView(mView);
        mToast.setDuration(Toast.LENGTH_SHORT);

        mToast.show();

    }

    public static void showToastNoRepeat(Context context, String content) {
        // The first call creates the shared toast. Later calls only change its text and duration
        // before showing it again.
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), content.trim(), Toast.LENGTH_SHORT);
        } else {
            mToast.setText(content);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

}
