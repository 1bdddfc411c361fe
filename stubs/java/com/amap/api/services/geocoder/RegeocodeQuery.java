/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): the point to reverse
 * geocode (the radius and coordinate type are kept as given; the platform's geocoder takes the
 * point alone).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
