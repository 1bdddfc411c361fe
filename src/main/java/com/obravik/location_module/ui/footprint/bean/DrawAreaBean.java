/*
 * Holds one drawn map area as a serializable value object with plain getters and setters: a style
 * type, a center string, a radius, a path, a bounds list, a time count, a mileage and a region
 * project id. Nothing is computed, converted or checked. Each getter returns exactly what was last
 * set, and fields never set stay null for objects and zero for numbers.
 */
package com.obravik.location_module.ui.footprint.bean;

import java.io.Serializable;
import java.util.List;

public class DrawAreaBean implements Serializable {

    private String drawStyleType;
    private String center;
    private double radius;
    /**
     * Nested list of strings; this class neither builds nor checks its shape, so each inner list
     * holds whatever its writer put there.
     */
    private List<List<String>> path;
    private List<String> bounds;
    private int timeCount;
    private double mileage;

    public List<String> getBounds() {
        return bounds;
    }

    public String getCenter() {
        return center;
    }

    public String getDrawStyleType() {
        return drawStyleType;
    }

    public double getMileage() {
        return mileage;
    }

    public List<List<String>> getPath() {
        return path;
    }

    public double getRadius() {
        return radius;
    }

    public String getRegionProjectId() {
        return regionProjectId;
    }

    /**
     * An ordinary field despite sitting among the accessors; it stays null until
     * setRegionProjectId is called.
     */
    private String regionProjectId;

    public int getTimeCount() {
        return timeCount;
    }

    public void setBounds(List<String> bounds) {
        this.bounds = bounds;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setDrawStyleType(String drawStyleType) {
        this.drawStyleType = drawStyleType;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setPath(List<List<String>> path) {
        this.path = path;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setRegionProjectId(String regionProjectId) {
        this.regionProjectId = regionProjectId;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    /**
     * Prints every field except regionProjectId, so two beans that differ only in that field print
     * the same.
     */
    @Override
    public String toString() {
        return "DrawAreaBean{" +
                "drawStyleType='" + drawStyleType + '\'' +
                ", center='" + center + '\'' +
                ", radius=" + radius +
                ", path=" + path +
                ", bounds=" + bounds +
                ", timeCount=" + timeCount +
                ", mileage=" + mileage +
                '}';
    }
}
