/*
 * Pairs an AMap LatLng position with a float heading angle as a mutable point-plus-direction
 * holder.
 */
package com.obravik.lc_library;

import com.amap.api.maps.model.LatLng;

//轨迹DuiXiang

public class ZyLatLng {

    /**
     * Leaves latLng null and Angle at 0.0f until the setters run.
     */
    public ZyLatLng() {
    }

    LatLng latLng ;
    float Angle ;

    public float getAngle() {
        return Angle;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setAngle(float angle) {
        Angle = angle;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public ZyLatLng(LatLng latLng, float angle) {
        this.latLng = latLng;
        Angle = angle;
    }
}
