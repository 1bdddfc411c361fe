/*
 * Receive-tasks map cluster; it only passes the position to the common-library Cluster
 * constructor.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 接收任务地图上的一个聚合点（车辆和设施混在一起，元素为 QueryCoreChildBean）
 */
public class Cluster<T> extends com.obravik.common_library.widgets.amap.cluster.Cluster<T> {

    public Cluster(LatLng latLng) {
        super(latLng);
    }
}
