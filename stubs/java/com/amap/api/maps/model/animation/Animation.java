/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): a marker
 * animation. Nothing moves here: the animation jumps to its end state.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.Marker;

public abstract class Animation {

    public static final int FILL_MODE_FORWARDS = 0;
    public static final int FILL_MODE_BACKWARDS = 1;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private long duration;
    private int fillMode = FILL_MODE_FORWARDS;
    private Interpolator interpolator;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }

    /** Puts the marker in the state the animation ends in. */
    public abstract void applyTo(Marker marker);
}
