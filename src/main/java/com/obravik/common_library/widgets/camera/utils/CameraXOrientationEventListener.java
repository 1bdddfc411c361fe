/*
 * Maps the sensor's raw orientation angle to one of the four Surface rotation constants and sends
 * the result to an optional callback only when it changes. Callers turn sensing on with star() and
 * off with stop(), and mRotation keeps the last reported rotation between sensor events.
 */
package com.obravik.common_library.widgets.camera.utils;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

public class CameraXOrientationEventListener extends OrientationEventListener {
    public interface OnOrientationChangedListener {
        void onOrientationChanged(int rotation);
    }

    /**
     * Starts at ROTATION_0, so a first reading in the 0 band sends no callback.
     */
    private int mRotation = Surface.ROTATION_0;


    private OnOrientationChangedListener changedListener;

    public CameraXOrientationEventListener(Context context, OnOrientationChangedListener changedListener) {
        super(context);
        this.changedListener = changedListener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int rotation = Surface.ROTATION_0;
        // Each band is centred on a cardinal angle and maps in the opposite direction: 90 degrees
        // falls in 45–134 and becomes ROTATION_270, while 315–359 and 0–44 stay ROTATION_0.
        if (orientation >= 45 && orientation < 135) {
            rotation = Surface.ROTATION_270;
        } else if (orientation >= 135 && orientation < 225) {
            rotation = Surface.ROTATION_180;
        } else if (orientation >= 225 && orientation < 315) {
            rotation = Surface.ROTATION_90;
        }

        if (mRotation != rotation) {
            mRotation = rotation;

            if (changedListener != null) changedListener.onOrientationChanged(mRotation);
        }
    }

    public void star() {
        this.enable();
    }

    public void stop() {
        this.disable();
    }
}
