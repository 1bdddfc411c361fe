/*
 * Holds one patrol area: id, name, shape, range and radius as strings, and a center lat/lon as
 * boxed Double values that the getters return as primitive double.
 */
package com.obravik.network_library.model.home.propertyManagementPatrol;

import java.io.Serializable;

public class PatrolAreasListBean implements Serializable {

    private String areasId;
    private String areasName;
    private String areasShape;
    /**
     * Boxed, so a null can be stored; getLat and getLon unbox on return and throw
     * NullPointerException while the matching field is still null.
     */
    private Double lat;
    private Double lon;
    /**
     * radius and areasRange are stored exactly as given, with no parsing and no check against
     * areasShape.
     */
    private String radius;
    private String areasRange;

    public String getAreasId() {
        return areasId;
    }

    public String getAreasName() {
        return areasName;
    }

    public String getAreasRange() {
        return areasRange;
    }

    public String getAreasShape() {
        return areasShape;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getRadius() {
        return radius;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public void setAreasRange(String areasRange) {
        this.areasRange = areasRange;
    }

    public void setAreasShape(String areasShape) {
        this.areasShape = areasShape;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
