/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer): makes camera changes. Fitting a box picks the largest zoom at which the box,
 * with the padding, fits the map view (Web Mercator, 256-pixel tiles).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each update is a function of the current camera and map, run when AMap.moveCamera applies it. A
 * bounds fit therefore reads the view size at that moment, and its zoom is clamped only there.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, map) -> position);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return changeLatLng(latLng);
    }

    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate((c, map) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((c, map) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((c, map) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((c, map) -> {
            LatLng center = bounds.getCenter();
            int w = Math.max(1, map.getViewWidth() - 2 * padding);
            int h = Math.max(1, map.getViewHeight() - 2 * padding);
            double dx = Math.abs(Projection.mercatorX(bounds.northeast.longitude)
                    - Projection.mercatorX(bounds.southwest.longitude));
            double dy = Math.abs(Projection.mercatorY(bounds.northeast.latitude)
                    - Projection.mercatorY(bounds.southwest.latitude));
            float zoom = map.getMaxZoomLevel();
            if (dx > 0 || dy > 0) {
                double scale = Math.min(dx > 0 ? w / dx : Double.MAX_VALUE, dy > 0 ? h / dy : Double.MAX_VALUE);
                zoom = (float) (Math.log(scale / Projection.TILE_SIZE) / Math.log(2));
            }
            return new CameraPosition(center, zoom, c.tilt, c.bearing);
        });
    }
}
