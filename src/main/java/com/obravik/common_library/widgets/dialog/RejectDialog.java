/*
 * Prompts for a rejection note in a full-width dialog with a prefilled text field, a live
 * character counter and two buttons. onCreate sizes the window, attaches the counter watcher
 * before it prefills the text so the counter starts correct, and sets up the buttons. The keep
 * button dismisses the dialog and then hands the entered text to the registered OnConfirmListener.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import decor.DecorViewHelper;

/**
 * 驳回的时候输入提示语
 */

public class RejectDialog extends Dialog {
    private EditText editText; //输入框
    private TextView numberTextView; //统计输入内容文字
    private OnConfirmListener onConfirmListener;
    public RejectDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_reject);
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        // Stretches the window to screen width and clears the decor padding so the content reaches
        // the edges.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Taps outside do not close it; back press still can, since cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
        editText = (EditText) findViewById(R.id.editText);
        numberTextView = (TextView) findViewById(R.id.numberTextView);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    // Both branches give length/100, e.g. 5 characters show 5/100 and empty text
                    // shows 0/100.
                    numberTextView.setText(editable.toString().length() + "/100");
                } else {
                    numberTextView.setText("0/100");
                }
            }
        });
        // Set after the watcher is attached, so the counter immediately reads 2/100; the cursor is
        // then moved to the end.
        editText.setText("驳回");
        editText.setSelection(editText.getText().length());
        findViewById(R.id.tv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                KeyboardUtils.hideSoftInput(getWindow());
                dismiss();
            }
        });
        findViewById(R.id.tv_keep).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismisses before notifying, and the text is read after dismissal; with no
                // listener set, the input is discarded.
                dismiss();
                if (onConfirmListener != null) {
                    String valueStr = StrUtil.getDefaultValue(editText.getText());
                    onConfirmListener.onConfirm(valueStr);
                }
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String result);
    }

}
