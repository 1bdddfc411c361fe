/*
 * A dialog that shows a view supplied by the caller inside a shared frame layout, using a fixed
 * dialog style. The window is centred and spans the full width. A close control dismisses the
 * dialog. The constructor only stores the view. onCreate inflates the layout, sizes the window,
 * passes the decor view to DecorViewHelper, and then adds the stored view to the frame.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.lang.ref.WeakReference;

import decor.DecorViewHelper;

public class CommonDialog<T> extends Dialog {
    /**
     * Backup source for the view. initView reads it only after pendingView has been set to null.
     */
    private WeakReference<View> viewWeakReference;

    private View pendingView;

    private FrameLayout contentFrameLayout;

    /**
     * 扩展Dialog，具体可以参考已有的Dialog弹窗
     * @param context
     * @param view 自己的view
     */
    public CommonDialog(@NonNull Context context, View view) {
        super(context, R.style.common_dialogstyle);
        // The view is held strongly until it is added to the frame in onCreate.
        this.pendingView = view;
        this.viewWeakReference = new WeakReference<>(view);
    }

    /**
     * 初始化其他控件
     */
    private void initView() {
        contentFrameLayout = findViewById(R.id.contentFrameLayout);
        if (viewWeakReference != null) {
            // Uses the strong pending reference if it is still set; otherwise falls back to the
            // weak one.
            View view = pendingView != null ? pendingView : viewWeakReference.get();
            contentFrameLayout.addView(view);
            // Once the frame holds the view, the dialog drops its own strong reference to it.
            pendingView = null;
        }
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
    }

    /***
     * 初始化Window
     */
    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        // Full screen width, height wrapped to the content, window centred.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run first, because initView looks up the frame and close control
        // by id in this layout.
        setContentView(R.layout.common_dialog_common);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
    }

}
