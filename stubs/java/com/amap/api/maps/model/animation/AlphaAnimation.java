/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): fades a
 * marker; here it takes its end alpha at once (or keeps its start one with FILL_MODE_BACKWARDS).
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public class AlphaAnimation extends Animation {

    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void applyTo(Marker marker) {
        marker.getOptions().alpha(getFillMode() == FILL_MODE_BACKWARDS ? fromAlpha : toAlpha);
    }
}
