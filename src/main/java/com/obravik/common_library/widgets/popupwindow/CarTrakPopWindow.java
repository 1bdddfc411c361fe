/*
 * Popup for choosing the track playback speed. It sizes to its content and closes when touched
 * outside or when Back is pressed; the caller wires the speed buttons.
 */
package com.obravik.common_library.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obravik.common_library.R;

/**
 * 轨迹回放的倍速选择（1x、2x、3x：text_x1、text_x2、text_x3），点外面关闭
 */
public class CarTrakPopWindow extends PopupWindow {

    public CarTrakPopWindow(Context context) {
        super(context);
        // Inflated with no parent, so the size comes from the WRAP_CONTENT values set below rather
        // than from the layout's root.
        setContentView(LayoutInflater.from(context).inflate(R.layout.common_pop_car_track_speed, null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable, the transparent background lets a touch outside close
        // the popup without drawing a frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable so the popup takes key focus and the Back key closes it.
        setFocusable(true);
    }
}
