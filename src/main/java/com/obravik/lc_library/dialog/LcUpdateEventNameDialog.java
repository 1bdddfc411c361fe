/*
 * Dialog for renaming an event: it shows the current name and takes a new one from a text field.
 * The current name is given at construction and written to its TextView in onCreate. Confirm
 * removes every whitespace character, not only the ends, so " a b " becomes "ab". An empty result
 * shows a toast and keeps the dialog open. Otherwise the optional callback receives the cleaned
 * name and the dialog closes.
 */
package com.obravik.lc_library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.lc_library.R;

import toast.ToastUtils;

import decor.DecorViewHelper;

public class LcUpdateEventNameDialog extends Dialog {
    TextView tvNowName;
    EditText etNewName;

    private Context mContext;
    private OnConfirmCallback onConfirmCallback;
    String eventName;

    public LcUpdateEventNameDialog(Context context, String eventName, OnConfirmCallback onConfirmCallback) {
        super(context, R.style.common_dialogstyle);
        this.mContext = context;
        this.eventName = eventName;
        this.onConfirmCallback = onConfirmCallback;
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        // replaceAll with \s drops spaces, tabs and line breaks anywhere in the text.
        String name = etNewName.getText().toString().replaceAll("\\s", "");
        if(StringUtils.isEmpty(name)){
            ToastUtils.show("事件名称不能为空");
            return;
        }
        if (onConfirmCallback != null) {
            onConfirmCallback.onConfirm(name);
        }
        // Dismiss runs only after a non-empty name has been passed on. Cancel dismisses without
        // calling back.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lc_update_event_name);

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        tvNowName = findViewById(R.id.tv_now_name);
        etNewName = findViewById(R.id.et_new_name);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirm());
        tvNowName.setText(eventName);
    }

    /**
     * Replaces the callback given to the constructor. Null makes confirm dismiss without
     * reporting.
     */
    public void setOnConfirmCallback(OnConfirmCallback onConfirmCallback) {
        this.onConfirmCallback = onConfirmCallback;
    }

    public interface OnConfirmCallback {
        void onConfirm(String name);
    }
}
