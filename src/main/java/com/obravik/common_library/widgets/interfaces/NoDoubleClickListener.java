/*
 * Passes a click on to onNoDoubleClick only when more than 500 ms have passed since the last click
 * it accepted. A rejected click leaves the stored time unchanged, so rapid repeated taps stay
 * blocked.
 */
package com.obravik.common_library.widgets.interfaces;

import android.view.View;

import java.util.Calendar;

/**
 * 非暴力点击的事件
 *
 */

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
