/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): a line that
 * the map holds.
 */
package com.amap.api.maps.model;

import android.util.Pair;

import com.amap.api.maps.utils.SpatialRelationUtil;

import java.util.List;

public final class Polyline extends BaseOverlay {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options, Owner owner) {
        super("Polyline", owner);
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void setPoints(List<LatLng> points) {
        options.getPoints().clear();
        options.addAll(points);
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void setWidth(float width) {
        options.width(width);
    }

    public int getColor() {
        return options.getColor();
    }

    public void setColor(int color) {
        options.color(color);
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    @Override
    public boolean isVisible() {
        return options.isVisible();
    }

    /** The point of the line nearest to the given one. */
    public LatLng getNearestLatLng(LatLng latLng) {
        Pair<Integer, LatLng> nearest = SpatialRelationUtil.calShortestDistancePoint(options.getPoints(), latLng);
        return nearest == null ? null : nearest.second;
    }
}
