/*
 * Holds one map cluster: a center coordinate, the sample beans grouped at it, and the marker drawn
 * for it once the caller sets one. Items are appended one at a time, the count is the list size,
 * and getClusterItems returns the list itself rather than a copy.
 */
package com.obravik.lc_library.cluster.sample;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obravik.network_library.model.LcSampleListBean;

import java.util.ArrayList;
import java.util.List;

public class LcClusterS {
    private LatLng mLatLng;
    private Marker mMarker;
    public List<LcSampleListBean> mClusterItems;

    /**
     * Leaves the item list null; only the LatLng constructor creates it, so the item methods need
     * that constructor.
     */
    public LcClusterS() {
    }
    public LcClusterS(LatLng latlng) {
        mLatLng = latlng;
        mClusterItems = new ArrayList<LcSampleListBean>();
    }

    public void addClusterItem(LcSampleListBean clusterItem) {
        mClusterItems.add(clusterItem);
    }

    public LatLng getCenterLatLng() {
        return mLatLng;
    }

    public int getClusterCount() {
        return mClusterItems.size();
    }

    public List<LcSampleListBean> getClusterItems() {
        return mClusterItems;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setMarker(Marker mMarker) {
        this.mMarker = mMarker;
    }
}
