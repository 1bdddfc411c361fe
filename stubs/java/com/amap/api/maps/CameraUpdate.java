/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer): a change of the camera, applied by AMap.moveCamera/animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, AMap map);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition applyTo(CameraPosition current, AMap map) {
        return change.apply(current, map);
    }
}
