/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): grows or
 * shrinks a marker; here the marker stays as drawn.
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public class ScaleAnimation extends Animation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }

    @Override
    public void applyTo(Marker marker) {
    }
}
