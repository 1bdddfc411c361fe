/*
 * Stand-in for AMap's 3D map SDK (not usable here: native GL rendering, see LatLng): the points a
 * heat map is drawn from.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class HeatmapTileProvider {

    private final List<LatLng> data;

    private HeatmapTileProvider(List<LatLng> data) {
        this.data = data;
    }

    public List<LatLng> getData() {
        return Collections.unmodifiableList(data);
    }

    public static class Builder {
        private final List<LatLng> data = new ArrayList<>();

        public Builder data(Collection<LatLng> points) {
            data.clear();
            if (points != null) data.addAll(points);
            return this;
        }

        public HeatmapTileProvider build() {
            if (data.isEmpty()) throw new IllegalArgumentException("No input points.");
            return new HeatmapTileProvider(new ArrayList<>(data));
        }
    }
}
