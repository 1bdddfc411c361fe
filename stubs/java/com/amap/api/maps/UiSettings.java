/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer): the map's controls and gestures, kept as set.
 */
package com.amap.api.maps;

/**
 * The values are only stored. Unlike AMap's UiSettings, no control or gesture changes, and the
 * class has no getters such as isCompassEnabled() or getLogoPosition() to read them back.
 */
public class UiSettings {

    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;
    private int zoomPosition = AMapOptions.ZOOM_POSITION_RIGHT_BUTTOM;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled;
    private boolean myLocationButtonEnabled;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public void setZoomPosition(int position) {
        this.zoomPosition = position;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }
}
