/*
 * Stand-in for AMap's search SDK (com.amap.api:search, see ServiceSettings): an address found by a
 * reverse geocode, taken from the platform geocoder's answer.
 */
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {

    private final Address found;

    public RegeocodeAddress(Address found) {
        this.found = found;
    }

    public String getCountry() {
        return found.getCountryName();
    }

    public String getProvince() {
        return found.getAdminArea();
    }

    public String getCity() {
        return found.getLocality();
    }

    public String getDistrict() {
        return found.getSubLocality();
    }

    /** The address's first line, or null when the geocoder gave none. */
    public String getFormatAddress() {
        return found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(found.getThoroughfare(), found.getSubThoroughfare());
    }
}
