/*
 * Wraps the caller's indicator listener in a plain OnSeekBarChangeListener. Progress events gain a
 * thumb-centre x worked out from the current position, padding, width and max. Touch start and
 * stop pass through unchanged.
 */
package com.obravik.location_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 带指示文字的进度条：进度变化时除了进度值，还给出滑块中心相对父布局左边的横坐标（offset），
 * 用来把上方的数值文字对准滑块。
 */
public class LocationSeekBar extends AppCompatSeekBar {

    public interface OnIndicatorSeekBarChangeListener {
        /**
         * @param offset 滑块中心相对父布局左边的横坐标（px）
         */
        void onProgressChanged(SeekBar seekBar, int progress, float offset);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public LocationSeekBar(Context context) {
        super(context);
    }

    public LocationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This replaces any listener set before. A null listener still installs the wrapper, which
     * then drops every event.
     */
    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // fromUser is dropped, so setProgress calls from code also move the indicator.
                    listener.onProgressChanged(seekBar, progress, getThumbCenterX(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    private float getThumbCenterX(int progress) {
        // Linear interpolation along the track between the paddings, shifted by getLeft() into
        // parent coordinates. Example: left 20, padding 10 and 10, width 220, max 100, progress 50
        // gives 20 + 10 + 200 × 0.5 = 130.
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // With a max of zero the ratio would divide by zero, so the thumb is placed at the track
        // start instead.
        float ratio = getMax() > 0 ? (float) progress / getMax() : 0f;
        return getLeft() + getPaddingLeft() + trackWidth * ratio;
    }
}
