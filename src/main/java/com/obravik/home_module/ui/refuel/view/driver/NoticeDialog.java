/*
 * Shows a centred, full-width notice dialog whose cancel view closes it and then notifies an
 * optional OnCancelClickListener.
 */
package com.obravik.home_module.ui.refuel.view.driver;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.obravik.home_module.R;

import decor.DecorViewHelper;

/**
 * 注意事项dialog
 */
public class NoticeDialog extends Dialog {
    private OnCancelClickListener onCancelClickListener;

    public NoticeDialog(Context context) {
        super(context, R.style.common_DialogStyleShade);
        setContentView(R.layout.dialog_driver_oil_notice);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());//进行适配
        // Tapping the cancel view goes through onCancel, so the dialog closes and the listener is
        // called.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        initWindow();
    }

    /**
     * 对话框
     */
    private void initWindow() {
        Window win = this.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.CENTER);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//宽度填充屏幕
    }

    public void onCancel() {
        // Dismisses first, then calls the listener if one is set; with none set, only the close
        // happens.
        dismiss();
        if (onCancelClickListener != null) {
            onCancelClickListener.onClick();
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnCancelClickListener {
        void onClick();
    }

}
