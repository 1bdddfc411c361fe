/*
 * Passes every touch on the preview to a scale detector and, when no pinch is in progress, to a
 * tap detector. Taps, double taps and per-event zoom factors are then reported to the
 * CustomTouchListener set on this object. With no listener set, gestures are still tracked but
 * nothing is reported.
 */
package com.obravik.common_library.widgets.camera.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 相机预览的手势：单击（对焦）、双击、双指缩放，交给 CustomTouchListener 处理
 */
public class CameraXPreviewViewTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private CustomTouchListener customTouchListener;

    public CameraXPreviewViewTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // This fires only after the double-tap timeout passes without a second tap, so a
            // double tap never also produces a click.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (customTouchListener != null) {
                    customTouchListener.click(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (customTouchListener != null) {
                    customTouchListener.doubleClick(e.getX(), e.getY());
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (customTouchListener != null) {
                    // The factor is relative to the previous scale event, for example 1.05 when
                    // the finger span grew 5% since then.
                    customTouchListener.zoom(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    public void setCustomTouchListener(CustomTouchListener customTouchListener) {
        this.customTouchListener = customTouchListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // Taps are skipped during a pinch, so lifting two fingers is not read as a tap.
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consuming every event keeps the whole gesture stream coming to this listener.
        return true;
    }

    public interface CustomTouchListener {
        /**
         * @param delta 本次缩放的倍数
         */
        void zoom(float delta);

        void click(float x, float y);

        void doubleClick(float x, float y);
    }
}
