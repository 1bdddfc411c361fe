/*
 * Shows a full-width text-entry dialog prefilled with "同意" and a live character counter, and
 * returns the entered text to a caller. onCreate wires the counter and both buttons, and
 * setOnConfirmListener registers who receives the text. Cancel hides the keyboard and closes.
 * Confirm closes first, then hands over the text only if a listener is set. Touching outside does
 * not close the dialog.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import decor.DecorViewHelper;

public class PassDialog extends Dialog {

    private EditText editText;

    private TextView numberTextView;
    private OnConfirmListener onConfirmListener;

    public PassDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_pass);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        setCanceledOnTouchOutside(false);

        editText = findViewById(R.id.editText);
        numberTextView = findViewById(R.id.numberTextView);

        // The watcher is attached before the prefill below, so setting "同意" already updates the
        // counter to "2/100".
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String subStr = s.toString();
                // Both branches show the current length, for example "0/100" for empty text and
                // "5/100" for five characters. This code only displays the count and does not
                // limit input.
                if (subStr.length() > 0) {
                    numberTextView.setText(subStr.length() + "/100");
                } else {
                    numberTextView.setText("0/100");
                }
            }
        });
        editText.setText("同意");
        // Moves the cursor after the prefill so that typing appends rather than inserting before
        // it.
        editText.setSelection(editText.getText().length());

        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                KeyboardUtils.hideSoftInput(getWindow());
                dismiss();
            }
        });
        //确定
        findViewById(R.id.tv_keep).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if (null != onConfirmListener) {
                    // Reads the text at click time, so any edits made up to the tap are included
                    // in the string passed on.
                    String inputStr = StrUtil.getDefaultValue(editText.getText());
                    onConfirmListener.onConfirm(inputStr);
                }
            }
        });
    }

    /**
     * Can be set before or after show(), because the confirm click reads the field only when
     * tapped.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String pass);
    }
}
