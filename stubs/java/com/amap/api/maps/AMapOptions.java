/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer): where the map's logo and zoom buttons sit.
 */
package com.amap.api.maps;

public class AMapOptions {

    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
    public static final int ZOOM_POSITION_RIGHT_CENTER = 1;
    public static final int ZOOM_POSITION_RIGHT_BUTTOM = 2;
}
