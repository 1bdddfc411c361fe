package com.obravik.location_module.ui.receive_tasks_klmy.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个聚合点：中心位置、聚在一起的元素和画在地图上的 Marker
 */
public class Cluster {

    private final LatLng mLatLng;
    private final List<Object> mClusterItems = new ArrayList<>();
    private Marker mMarker;

    public Cluster(LatLng latLng) {
        mLatLng = latLng;
    }

    public void addClusterItem(Object clusterItem) {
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

    public List<Object> getClusterItems() {
        return mClusterItems;
    }
}
