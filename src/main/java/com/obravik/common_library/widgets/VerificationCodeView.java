/*
 * A one-second countdown that turns a button into a seconds display. Each tick makes the button
 * unclickable, restyles it and shows the remaining whole seconds. When the countdown ends, the
 * button is restyled again, labelled to request a code and made clickable.
 */
package com.obravik.common_library.widgets;

import android.os.CountDownTimer;
import android.widget.Button;

import com.obravik.common_library.R;

import androidx.core.content.ContextCompat;

public class VerificationCodeView extends CountDownTimer {
    private Button view;
    private static final long countDownInterval = 1000;

    public VerificationCodeView(Button view, int time) {
        // Time is in seconds, so 60 gives a 60000 ms countdown with a tick every 1000 ms.
        super(time * 1000, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (view != null) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.base_white));
            view.setBackgroundResource(R.drawable.common_bg_75d126_radius_10);
            view.setClickable(false);
            // Integer division drops the remainder, so 59400 ms left shows "59".
            view.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    public void onFinish() {
        if (view != null) {
            view.setBackgroundResource(R.color.base_transparent);
            view.setText("获取验证码");
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.common_login_text_selector));
            view.setClickable(true);
        }
    }

    /**
     * Lets the caller swap the button; if it is set to null, the null checks turn later ticks and
     * the finish into no-ops.
     */
    public void setView(Button button) {
        view = button;
    }
}
