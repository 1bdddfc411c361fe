/*
 * Shows short toasts. show and showTextImage build a fresh centred toast on each call, while
 * showToastNoRepeat reuses one shared static toast at the default position, and cancelToast
 * dismisses that shared one.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

/**
 * 自定义 toast
 */

public class MyToaster {
    /**
     * Only showToastNoRepeat creates and reuses this toast, so cancelToast affects only messages
     * shown through that method.
     */
    private static Toast mToast;

    /**
     * 取消
     */
    public static void cancelToast(){
        if (mToast != null){
            mToast.cancel();
        }
    }
    /**
     * 居中显示toast
     */
    public static void show(Context context,String msg){
        // msg must be non-null because trim is called on it.
        Toast toast = Toast.makeText(context.getApplicationContext(),msg.trim() , Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 居中显示自定义布局的toast
     */
    public static void showTextImage(Context context, int layoutId){
        // The layout is inflated with no parent, so the inflated view takes the place of the
        // standard toast text.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(LayoutInflater.from(context).inflate(layoutId, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void showToastNoRepeat(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg.trim(), Toast.LENGTH_SHORT);
        } else {
            // Later calls reuse the same toast with new text, and this text is not trimmed, unlike
            // the first message.
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

}
