/*
 * Stand-in for AMap's location SDK (com.amap.api:location, see AMapLocationClient): told when a
 * fix handed to AMapLocationClient.getReGeoLocation has its address.
 */
package com.amap.api.location;

public interface IReGeoLocationCallback {

    void onReGeoLocation(AMapLocation location);
}
