/*
 * EditText whose getDefaultEditable returns false, so the framework treats it as not editable by
 * default while keeping EditText's other behavior.
 */
package com.obravik.message_module.ui.daily.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class NewTextView extends EditText {
    public NewTextView(Context context) {
        super(context);
    }

    public NewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean getDefaultEditable() {
        return false;
    }
}
