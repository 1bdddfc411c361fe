/*
 * Holds one cluster: the position passed in, which ClusterOverlay takes from the cluster's first
 * item and never moves, the items added to it, and the marker ClusterOverlay sets when drawing it.
 */
package com.obravik.common_library.widgets.amap.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个聚合点：中心位置、聚在一起的元素，以及画在地图上的 Marker
 */
public class Cluster<T> {

    private final LatLng mLatLng;
    private final List<T> mClusterItems = new ArrayList<>();
    private Marker mMarker;

    public Cluster(LatLng latLng) {
        mLatLng = latLng;
    }

    public void addClusterItem(T clusterItem) {
        mClusterItems.add(clusterItem);
    }

    public int getClusterCount() {
        return mClusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return mLatLng;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getMarker() {
        return mMarker;
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<T> getClusterItems() {
        return mClusterItems;
    }
}
