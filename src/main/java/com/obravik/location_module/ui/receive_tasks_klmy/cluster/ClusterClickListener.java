package com.obravik.location_module.ui.receive_tasks_klmy.cluster;

import com.amap.api.maps.model.Marker;

/**
 * 聚合点点击回调
 */
public interface ClusterClickListener {

    /**
     * @param marker 被点击的点，getObject() 是对应的 Cluster
     */
    void onClick(Marker marker);
}
