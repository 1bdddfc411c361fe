/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): a place found by
 * PoiSearchV2, made from the platform geocoder's address.
 */
package com.amap.api.services.core;

import android.location.Address;

public class PoiItemV2 {

    private final Address address;

    public PoiItemV2(Address address) {
        this.address = address;
    }

    public String getTitle() {
        return address.getFeatureName() != null ? address.getFeatureName() : getSnippet();
    }

    public String getSnippet() {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getThoroughfare();
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(address.getLatitude(), address.getLongitude());
    }

    public String getProvinceName() {
        return address.getAdminArea();
    }

    public String getCityName() {
        return address.getLocality();
    }

    public String getAdName() {
        return address.getSubLocality();
    }
}
