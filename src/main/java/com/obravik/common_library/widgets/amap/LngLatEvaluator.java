/*
 * Linearly interpolates between two LatLng values for animators, computing each coordinate
 * separately.
 */
package com.obravik.common_library.widgets.amap;

import android.animation.TypeEvaluator;

import com.amap.api.maps.model.LatLng;

public class LngLatEvaluator implements TypeEvaluator {

    // fraction = t / duration
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Example: fraction 0.5 from (30, 120) to (32, 122) gives (31, 121). Both values must be
        // LatLng or the casts throw.
        LatLng startLatLng = (LatLng) startValue;
        LatLng endLatLng = (LatLng) endValue;

        double lng = startLatLng.longitude + (endLatLng.longitude - startLatLng.longitude) * fraction;
        double lat = startLatLng.latitude + (endLatLng.latitude - startLatLng.latitude) * fraction;

        return new LatLng(lat, lng);
    }

}
