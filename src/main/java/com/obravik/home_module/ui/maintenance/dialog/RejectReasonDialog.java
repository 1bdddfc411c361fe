/*
 * Collects a written reason in a full-width dialog and hands it to a listener once the user
 * confirms. onCreate inflates the layout, pre-fills the input with a default text, wires the
 * cancel and keep buttons, and keeps a character counter in step with later edits. onKeep rejects
 * input that is empty or only whitespace by showing a toast and leaving the dialog open. Otherwise
 * it dismisses and passes the text on. Cancel hides the soft keyboard before closing.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.home_module.R;

import toast.ToastUtils;

import decor.DecorViewHelper;

public class RejectReasonDialog extends Dialog {

    private OnConfirmListener onConfirmListener;

    public RejectReasonDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
    }

    public void onCancel() {
        KeyboardUtils.hideSoftInput(this.getWindow());
        dismiss();
    }

    /**
     * Both views stay null until onCreate runs, so onKeep must not be called before the dialog has
     * been shown.
     */
    EditText etInput;
    TextView textNumber;

    public void onKeep() {
        // All whitespace is stripped only for this test, so "  \n" becomes "" and is refused. The
        // text passed on later is the original, untrimmed input.
        if (TextUtils.isEmpty(etInput.getText()) || etInput.getText().toString().replaceAll("\\s", "").equals("")) {
            ToastUtils.show("驳回原因不能为空");
            return;
        }
        // The dialog is dismissed before the listener runs, and a missing listener just means the
        // text is dropped.
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(etInput.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reject_reason);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        etInput = (EditText) findViewById(R.id.et_input);
        textNumber = (TextView) findViewById(R.id.text_number);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.tv_keep).setOnClickListener(view -> onKeep());

        // The default text is set before the watcher is attached, so it does not update the
        // counter. The counter first changes on the user's first edit.
        etInput.setText("不同意");
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is the UTF-16 length of the text, so 7 characters show "7/100".
                // Nothing here stops input beyond 100.
                if (editable.toString().length() > 0) {
                    textNumber.setText(editable.toString().length() + "/100");
                } else {
                    textNumber.setText("0/100");
                }
            }
        });
        // Only outside touches are blocked. The back key still closes the dialog, since cancelable
        // is left at its default.
        setCanceledOnTouchOutside(false);
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String remark);
    }
}
