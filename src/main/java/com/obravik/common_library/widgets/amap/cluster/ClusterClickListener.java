/*
 * Receives every marker click on the map forwarded by ClusterOverlay.
 */
package com.obravik.common_library.widgets.amap.cluster;

import com.amap.api.maps.model.Marker;

/**
 * 聚合点点击：marker.getObject() 是对应的聚合（ClusterC、ClusterP…）
 */
public interface ClusterClickListener {
    void onClick(Marker marker);
}
