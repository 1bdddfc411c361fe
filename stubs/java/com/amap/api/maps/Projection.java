/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap; not usable here: native GL rendering, see
 * MapsInitializer): turns points into screen pixels and back, Web Mercator with 256-pixel tiles,
 * the camera target at the centre of the map view.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {

    static final double TILE_SIZE = 256.0;

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    /**
     * Both conversions use only the camera's target and zoom. AMap's own projection also takes the
     * camera's bearing and tilt into account, so on a rotated or tilted map these pixels and
     * points differ from AMap's.
     */
    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        double size = worldSize(c.zoom);
        double x = (mercatorX(latLng.longitude) - mercatorX(c.target.longitude)) * size;
        double y = (mercatorY(latLng.latitude) - mercatorY(c.target.latitude)) * size;
        return new Point((int) Math.round(x + map.getViewWidth() / 2.0),
                (int) Math.round(y + map.getViewHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition c = map.getCameraPosition();
        double size = worldSize(c.zoom);
        double mx = mercatorX(c.target.longitude) + (point.x - map.getViewWidth() / 2.0) / size;
        double my = mercatorY(c.target.latitude) + (point.y - map.getViewHeight() / 2.0) / size;
        double lng = mx * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.getViewWidth();
        int h = map.getViewHeight();
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(w, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, h));
        LatLng nearRight = fromScreenLocation(new Point(w, h));
        LatLngBounds bounds = LatLngBounds.builder().include(farLeft).include(farRight)
                .include(nearLeft).include(nearRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
