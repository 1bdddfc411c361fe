/*
 * Bottom-anchored, full-width dialog offering three actions: next, stop and cancel. Next and stop
 * each dismiss the dialog first and then notify the listener set through setOnClickListener, if
 * there is one. Cancel only dismisses. The buttons are bound in onCreate, so the views exist only
 * after it has run.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obravik.home_module.R;

import decor.DecorViewHelper;

/**
 * @ClassName: OvertimeApproveDialog
 * @description： 请选择操作弹框
 */
public class OvertimeApproveDialog extends Dialog {
    private OnClickListener onClickListener;
    TextView tvNext;
    TextView tvStop;
    private Context context;
    public OvertimeApproveDialog(Context context) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        Window window = getWindow();
        // Without a window the placement changes are skipped and the dialog keeps the default
        // placement from its style.
        if (null == window) {
            return;
        }

        // Zero padding together with MATCH_PARENT width lets the dialog span the whole screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);
    }

    /**
     * 取消对话框
     */
    public void onCancel() {
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overtime_approve);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        tvNext = findViewById(R.id.tv_next);
        tvStop = findViewById(R.id.tv_stop);
        tvNext.setOnClickListener(v -> {
            onNext();
        });
        tvStop.setOnClickListener(v -> {
            onStopTask();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            onCancel();
        });
    }

    /**
     * 下一项
     */
    public void onNext() {
        this.dismiss();
        // The dialog closes before the callback runs; with no listener set, a tap only closes it.
        if (null != onClickListener) {
            onClickListener.onNext();
        }
    }


    /**
     * 终止任务
     */
    public void onStopTask() {
        this.dismiss();
        if (null != onClickListener) {
            onClickListener.onStop();
        }
    }

    /**
     * Can be set before or after the dialog is shown, because the field is read only when a button
     * is tapped.
     */
    public void setOnClickListener (OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 操作选择回调接口
     */
    public interface OnClickListener {
        /**
         * 下一项
         */
        void onNext();

        /**
         * 终止任务
         */
        void onStop();
    }
}
