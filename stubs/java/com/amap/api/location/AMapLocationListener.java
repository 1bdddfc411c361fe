/*
 * Stand-in for AMap's location SDK (com.amap.api:location; its engine runs through a service and
 * native code that can't run here, see AMapLocationClient): the listener that the client hands
 * each fix to.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
