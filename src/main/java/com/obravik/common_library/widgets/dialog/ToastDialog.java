/*
 * Shows a message in a cancelable dialog that does not dim the screen behind it. The dialog closes
 * itself 3000 ms after showAndAutoClose, or closes through manualClose. Both methods share one
 * Handler, so each call clears any pending close.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obravik.common_library.R;

import decor.DecorViewHelper;

/**
 * 模拟土丝
 */
public class ToastDialog extends Dialog {
    public ToastDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    private Handler handler;
    private int mGravity = Gravity.CENTER;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_toast);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // A dim amount of zero leaves the screen behind at full brightness, like a toast.
        getWindow().setDimAmount(0.0f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        textView = findViewById(R.id.textView);
        // Re-applies the stored gravity, which initWindow had reset to centre.
        setGravity(mGravity);
    }


    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Clearing pending callbacks first makes repeated calls restart the 3000 ms countdown instead
     * of adding more closes. The Handler uses the calling thread's Looper. The delayed close runs
     * only if the dialog is still showing.
     */
    public void showAndAutoClose() {
        super.show();
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (getContext() != null && isShowing()) {
                dismiss();
            }
        }, 3000);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Cancels the pending automatic close before dismissing, so a timer from an earlier
     * showAndAutoClose cannot close a later showing.
     */
    public void manualClose() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * Needs onCreate to have run, because textView is assigned only there. Set the content after
     * the dialog has been shown.
     */
    public void setContent(String content) {
        textView.setText(content);
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
