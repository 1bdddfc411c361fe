/*
 * Queues toast messages and shows them one at a time on the main thread, starting each next one
 * 2000 ms after the previous. ShowToastQueue adds to the shared list and starts the processing
 * chain only when the showing flag is clear. ShowToastQueueProcess pops the head, posts it and
 * reschedules itself until the list is empty, then clears the flag. cancel empties the list,
 * clears the flag and removes pending posts, which stops the chain.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obravik.base_library.utils.MLog;

import java.util.ArrayList;

public class ToastQueue {
    private static String TAG = "ToastQueue";
    //Toast缓存集合
    private static ArrayList<Toast> ToastList = new ArrayList<Toast>();
    private static boolean ToastQueueisShowing;
    private static Handler mainHandler;


    /**
     * 发送消息处理
     */
    public static void ShowToastQueue(Context context, String message, int duration) {
        // Toast.makeText needs a thread with a Looper, so calls from a plain background thread are
        // re-run on the main thread.
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> ShowToastQueue(context, message, duration));
            return;
        }
        synchronized (ToastList) {
            if (TextUtils.isEmpty(message) || duration < 0) return;
            ToastList.add(Toast.makeText(context, message, duration));
            if (!ToastQueueisShowing) {
                ShowToastQueueProcess();
            }
        }
    }

    /**
     * 循环处理消息
     */
    public static void ShowToastQueueProcess() {
        synchronized (ToastList) {
            if (ToastList != null && ToastList.size() > 0) {
                //设置正在显示Toast
                ToastQueueisShowing = true;

                final Toast toast = ToastList.get(0);
                //移除集合中第一项
                ToastList.remove(0);
                if (mainHandler == null) mainHandler = getMainHandler();
                //不为空才进行显示
                if (mainHandler != null) {
                    mainHandler.post(() -> toast.show());
                    MLog.e(TAG, "ToastList里面数组长度：" + ToastList.size() + ",等待时常：" + toast.getDuration());
                    // The next step waits a fixed 2000 ms whatever the toast's duration, which is
                    // only logged.
                    mainHandler.postDelayed(() -> ShowToastQueueProcess(), 2000);
                }
            } else {
                //集合元素为空，设置标志位为没有在显示Toast，方便下次进行显示处理
                ToastQueueisShowing = false;
            }
        }
    }

    /**
     * 取消全部
     */
    public static void cancel() {
        // Pending toasts are dropped and the flag is reset. A toast already on screen can still
        // stay until it ends.
        synchronized (ToastList) {
            ToastQueueisShowing = false;
            ToastList.clear();
            // Removing all callbacks drops both queued shows and the scheduled next step.
            if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        }
    }


    private static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

}
