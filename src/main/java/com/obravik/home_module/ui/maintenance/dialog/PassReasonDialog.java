/*
 * Collects a free-text reason in a dialog that starts with a default text in the input. A watcher
 * keeps a character counter out of 100 up to date as the text changes. The keep button dismisses
 * the dialog and passes the text to the registered listener. The cancel button hides the soft
 * keyboard and dismisses without calling the listener. The listener is optional and can be set at
 * any time before the keep button is tapped.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;

import decor.DecorViewHelper;

public class PassReasonDialog extends Dialog {
    EditText etInput;
    TextView textNumber;
    private OnConfirmListener onConfirmListener;

    public PassReasonDialog(@NonNull Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pass_reason);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        etInput = findViewById(R.id.et_input);
        textNumber = findViewById(R.id.text_number);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.tv_keep).setOnClickListener(v -> onKeep());
        // The prefill runs before the watcher is attached, so it does not update the counter; the
        // counter changes on the first edit.
        etInput.setText("同意");
        // Taps outside do not close the dialog, so it ends only through the cancel or keep
        // buttons.
        setCanceledOnTouchOutside(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length; for example "abc" shows "3/100", and
                // clearing the field shows "0/100".
                if (editable.toString().length() > 0) {
                    textNumber.setText(editable.toString().length() + "/100");
                } else {
                    textNumber.setText("0/100");
                }
            }
        });

    }

    public void onCancel() {
        // The keyboard is hidden while the window still exists, before dismiss tears it down.
        KeyboardUtils.hideSoftInput(getWindow());
        dismiss();
    }

    public void onKeep() {
        // The dialog closes before the listener runs; with no listener set, keep just closes it.
        // The text is read through StrUtil.getDefaultValue before it is handed over.
        dismiss();
        if (onConfirmListener != null) {
            String inputResult = StrUtil.getDefaultValue(etInput.getText());
            onConfirmListener.onConfirm(inputResult);
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Receives the entered reason when the keep button is tapped.
     */
    public interface OnConfirmListener {
        void onConfirm(String reason);
    }
}
