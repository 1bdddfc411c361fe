/*
 * One cluster: a fixed center, the sample beans grouped around it, and the marker that shows it.
 * The overlay creates it with the first item's position and sets the marker once the icon is
 * drawn.
 */
package com.obravik.home_module.ui.cityPatrolGong.utils.sample;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LcClusterS {

    private LatLng mLatLng;

    /**
     * Public, so callers can change the items without going through addClusterItem.
     */
    public List<QualityAreasInfoBean> mClusterItems;

    private Marker mMarker;

    /**
     * Leaves the center and the item list null; only the LatLng constructor creates the list.
     */
    public LcClusterS(){
    }

    public LcClusterS(LatLng latlng) {
        mLatLng = latlng;
        mClusterItems = new ArrayList<QualityAreasInfoBean>();
    }

    public void addClusterItem(QualityAreasInfoBean item) {
        mClusterItems.add(item);
    }

    public int getClusterCount() {
        return mClusterItems.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<QualityAreasInfoBean> getClusterItems() {
        return mClusterItems;

    }

    /**
     * Stays at the creating point's position however many items join.
     */
    public LatLng getCenterLatLng() {
        return mLatLng;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }
}
