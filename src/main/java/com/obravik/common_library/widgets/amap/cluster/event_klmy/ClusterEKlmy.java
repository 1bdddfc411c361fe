/*
 * Cluster whose items are EventKlmyBean entries; it adds nothing to Cluster beyond fixing the item
 * type.
 */
package com.obravik.common_library.widgets.amap.cluster.event_klmy;

import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.widgets.amap.cluster.Cluster;
import com.obravik.network_library.model.location.EventKlmyBean;

/**
 * 事件聚合点（klmy）
 */
public class ClusterEKlmy extends Cluster<EventKlmyBean> {

    public ClusterEKlmy(LatLng latLng) {
        super(latLng);
    }
}
