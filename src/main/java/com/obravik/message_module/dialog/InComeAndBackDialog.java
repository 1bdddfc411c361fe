/*
 * A dialog with a title, a message, a list of rows and cancel and confirm buttons. The caller
 * passes a confirm callback to the constructor, shows the dialog, and then fills it through the
 * setters. The view fields and the list adapter are only assigned in onCreate, where initView
 * looks them up from the inflated layout, so the setters must run after the dialog has been
 * created or they meet null fields. Confirm closes the dialog and then runs the callback; cancel
 * only closes it.
 */
package com.obravik.message_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.dialog.adapters.InComeAndBackDialogAdapter;
import com.obravik.message_module.dialog.bean.InComeAndBackDialogBean;

import java.util.List;

import decor.DecorViewHelper;

public class InComeAndBackDialog extends Dialog {
    TextView cancelTextView;
    TextView confirmTextView;
    TextView contentTextView;
    RecyclerView recyclerView;
    TextView titleTextView;
    private InComeAndBackDialogAdapter inComeAndBackDialogAdapter;
    private Context context;
    /**
     * Optional; when it is null, confirm only closes the dialog, just like cancel.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onClick();
    }

    public InComeAndBackDialog(Context context, OnConfirmClickListener listener) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        // Clearing the decor view padding lets the content span the full window width that is set
        // just below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度充满屏幕
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        this.onConfirmClickListener = listener;
    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        contentTextView = findViewById(R.id.contentTextView);
        cancelTextView = findViewById(R.id.cancelTextView);
        confirmTextView = findViewById(R.id.confirmTextView);
        recyclerView = findViewById(R.id.recyclerView);
        inComeAndBackDialogAdapter = new InComeAndBackDialogAdapter();
        recyclerView.setAdapter(inComeAndBackDialogAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls read from this
        // layout.
        setContentView(R.layout.message_dialog_income_back);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
    }

    private void initEvent() {
        cancelTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        confirmTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Dismissing first means the dialog is already closing by the time the callback
                // runs.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick();
                }
            }
        });
    }

    /**
     * 设置取消按钮的文本
     */
    public void setCancelStr(String content) {
        cancelTextView.setText(content);
    }

    /**
     * 设置确定按钮的文本
     */
    public void setConfirmStr(String content) {
        confirmTextView.setText(content);
    }

    public void setContent(String msg) {
        contentTextView.setText(StrUtil.getDefaultValue(msg));
    }

    public void setContentList(List<InComeAndBackDialogBean> list) {
        // A null or empty list leaves the adapter's previous rows in place instead of clearing
        // them.
        if (CollectionUtils.isNotEmpty(list)) {
            inComeAndBackDialogAdapter.setNewData(list);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // A String argument selects this overload rather than Dialog's setTitle(CharSequence), so
        // the text goes to the layout's own title view.
        titleTextView.setText(StrUtil.getDefaultValue(title));
    }
}
