/*
 * Clusters car locations: each car is placed by its shift latitude and longitude, grouped into
 * ClusterC and drawn with one fixed icon when alone.
 */
package com.obravik.common_library.widgets.amap.cluster.car;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.amap.cluster.ClusterOverlay;
import com.obravik.network_library.model.CarLocationBean;

import java.util.List;

/**
 * 车辆聚合覆盖物
 */
public class ClusterOverlayC extends ClusterOverlay<CarLocationBean, ClusterC> {

    public ClusterOverlayC(AMap amap, List<CarLocationBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }

    @Override
    protected LatLng getPosition(CarLocationBean item) {
        // Always builds a position, so unlike overlays using toLatLng there is no null case; only
        // the visible-region test filters cars.
        return new LatLng(item.getVcpShiftLat(), item.getVcpShiftLon());
    }

    @Override
    protected ClusterC newCluster(LatLng latLng) {
        return new ClusterC(latLng);
    }

    @Override
    protected BitmapDescriptor getSingleBitmapDes(ClusterC cluster) {
        // Every lone car gets the same icon; clusters of several use the count image from
        // ClusterOverlay.
        return BitmapDescriptorFactory.fromResource(R.mipmap.location_s_t_c);
    }
}
