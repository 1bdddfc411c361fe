/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer): the map view, a plain FrameLayout (see BaseMapView) whose getMap() returns the
 * map it shows.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends BaseMapView {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
