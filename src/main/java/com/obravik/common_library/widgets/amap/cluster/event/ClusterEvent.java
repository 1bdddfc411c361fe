/*
 * Cluster whose items are city patrol event entries; it adds nothing to Cluster beyond the item
 * type.
 */
package com.obravik.common_library.widgets.amap.cluster.event;

import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.widgets.amap.cluster.Cluster;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;

/**
 * 城市巡查事件聚合点
 */
public class ClusterEvent extends Cluster<CityEventListBean> {

    public ClusterEvent(LatLng latLng) {
        super(latLng);
    }
}
