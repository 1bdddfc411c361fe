/*
 * Clusters event entries by their position fields into ClusterEvent and draws lone events with an
 * event point icon; ClusterOverlayEventTo reuses all of this and only swaps that icon.
 */
package com.obravik.common_library.widgets.amap.cluster.event;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.amap.cluster.ClusterOverlay;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;

import java.util.List;

/**
 * 城市巡查普通事件的聚合覆盖物
 */
public class ClusterOverlayEvent extends ClusterOverlay<CityEventListBean, ClusterEvent> {

    public ClusterOverlayEvent(AMap amap, List<CityEventListBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }

    @Override
    protected LatLng getPosition(CityEventListBean item) {
        // Builds a position for every entry, so none is skipped for lacking one; only the
        // visible-region test filters them.
        return new LatLng(item.getPositionLat(), item.getPositionLon());
    }

    @Override
    protected ClusterEvent newCluster(LatLng latLng) {
        return new ClusterEvent(latLng);
    }

    @Override
    protected BitmapDescriptor getSingleBitmapDes(ClusterEvent cluster) {
        return BitmapDescriptorFactory.fromResource(R.mipmap.common_icon_event_point);
    }
}
