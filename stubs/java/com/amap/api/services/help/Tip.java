/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): one input tip, a place
 * that the platform's geocoder found for the typed words.
 */
package com.amap.api.services.help;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final Address address;

    Tip(Address address) {
        this.address = address;
    }

    public String getName() {
        return address.getFeatureName() != null ? address.getFeatureName()
                : address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
    }

    public String getDistrict() {
        String district = (address.getAdminArea() == null ? "" : address.getAdminArea())
                + (address.getLocality() == null ? "" : address.getLocality())
                + (address.getSubLocality() == null ? "" : address.getSubLocality());
        return district;
    }

    public LatLonPoint getPoint() {
        return address.hasLatitude() && address.hasLongitude() ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : null;
    }
}
