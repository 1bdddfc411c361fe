/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): its two-state text button (the full-screen toggle); a click flips its checked state.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class CheckTextButton extends CheckedTextView {

    public CheckTextButton(Context context) {
        this(context, null);
    }

    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }
}
