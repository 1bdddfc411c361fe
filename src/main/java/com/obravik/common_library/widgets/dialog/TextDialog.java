/*
 * Shows a cancelable text dialog whose text and window gravity can be set before or after it is
 * created. Both setters return the dialog so calls can be chained.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class TextDialog extends Dialog {
    public TextDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    /**
     * Kept so that a gravity set before creation survives initWindow, which centres the window.
     */
    private int mGravity = Gravity.CENTER;
    private TextView textView;
    private String mContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_text);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // textView is assigned only here; content stored before the dialog was created is
        // applied now.
        textView = findViewById(R.id.textView);
        if (mContent != null) {
            textView.setText(mContent);
        }
        // Re-applies the stored gravity, which initWindow had just reset to centre.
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


    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



    public TextDialog setContent(String content) {
        mContent = content;
        if (textView != null) {
            textView.setText(content);
        }
        return this;
    }

    /**
     * Applies the gravity to the window at once and records it so onCreate can apply it again
     * after initWindow.
     */
    public TextDialog setGravity(int gravity) {
        mGravity = gravity;
        getWindow().setGravity(gravity);
        return this;
    }
}
