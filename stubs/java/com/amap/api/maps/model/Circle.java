/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): a circle that
 * the map holds.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;

public final class Circle extends BaseOverlay {

    private final CircleOptions options;

    public Circle(CircleOptions options, Owner owner) {
        super("Circle", owner);
        this.options = options;
    }

    public CircleOptions getOptions() {
        return options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public void setRadius(double radius) {
        options.radius(radius);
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

    /** Whether the point is no farther from the centre than the radius. */
    public boolean contains(LatLng point) {
        if (point == null || options.getCenter() == null) return false;
        return AMapUtils.calculateLineDistance(options.getCenter(), point) <= options.getRadius();
    }
}
