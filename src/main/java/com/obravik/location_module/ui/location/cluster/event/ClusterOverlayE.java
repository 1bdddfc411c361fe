/*
 * Adapts event records to the shared generic cluster overlay by supplying three hooks. getPosition
 * gives each event's coordinates from its latitude and longitude strings. newCluster creates the
 * cluster object for a given point. getSingleBitmapDes chooses the icon drawn for a cluster.
 * Grouping, counting and redrawing on zoom are all done by the inherited ClusterOverlay.
 */
package com.obravik.location_module.ui.location.cluster.event;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.widgets.amap.cluster.ClusterOverlay;
import com.obravik.common_library.widgets.amap.cluster.event_klmy.ClusterEKlmy;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.EventKlmyBean;

import java.util.List;

/**
 * 定位页（klmy）的事件聚合覆盖物：可见范围内距离小于聚合半径的事件合成一个点，点上显示个数，
 * 地图缩放后重新计算。用完必须调用 onDestroy。
 */
public class ClusterOverlayE extends ClusterOverlay<EventKlmyBean, ClusterEKlmy> {

    public ClusterOverlayE(AMap amap, List<EventKlmyBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }

    @Override
    protected LatLng getPosition(EventKlmyBean item) {
        // Latitude comes first and longitude second, matching the argument order of the parent's
        // toLatLng.
        return toLatLng(item.getPositionLat(), item.getPositionLon());
    }

    @Override
    protected ClusterEKlmy newCluster(LatLng latLng) {
        // Each call returns a new ClusterEKlmy anchored at latLng.
        return new ClusterEKlmy(latLng);
    }

    @Override
    protected BitmapDescriptor getSingleBitmapDes(ClusterEKlmy cluster) {
        // The same mipmap icon is returned for every cluster, whatever it contains.
        return BitmapDescriptorFactory.fromResource(R.mipmap.location_s_t_e);
    }
}
