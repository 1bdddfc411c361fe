/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): an area that
 * the map holds.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon extends BaseOverlay {

    private final PolygonOptions options;

    public Polygon(PolygonOptions options, Owner owner) {
        super("Polygon", owner);
        this.options = options;
    }

    public PolygonOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public void setStrokeWidth(float width) {
        options.strokeWidth(width);
    }

    public void setStrokeColor(int color) {
        options.strokeColor(color);
    }

    public void setFillColor(int color) {
        options.fillColor(color);
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    @Override
    public boolean isVisible() {
        return options.isVisible();
    }

    /** Whether the point lies inside the area (even-odd ray casting). */
    public boolean contains(LatLng point) {
        List<LatLng> pts = options.getPoints();
        if (point == null || pts.size() < 3) return false;
        boolean inside = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            LatLng a = pts.get(i);
            LatLng b = pts.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
