/*
 * Shows a fixed layout as a dialog that closes itself after a set delay or on an outside touch.
 * show() schedules the dismissal on the main thread, and dismiss() cancels it.
 */
package com.obravik.message_module.ui.daily.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obravik.message_module.R;

/**
 * 点赞成功提示：弹出后约 1.5 秒自动关闭，点外面也可关闭
 */
public class LikeDialog extends Dialog {

    private static final long SHOW_MILLIS = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;

    public LikeDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog_like);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // Posted after super.show(), so the timer starts only once the dialog is on screen.
        handler.postDelayed(dismissRunnable, SHOW_MILLIS);
    }

    @Override
    public void dismiss() {
        // Removing the pending runnable first stops an early manual dismiss from leaving a
        // callback that would close a later showing too soon.
        handler.removeCallbacks(dismissRunnable);
        // Skips the base dismiss when nothing is showing, such as when dismiss is called twice.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
