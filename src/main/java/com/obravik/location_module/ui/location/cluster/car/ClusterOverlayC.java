/*
 * Makes the common library's car cluster overlay available in this module's package without adding
 * behaviour. The constructor passes the map, the car list, the cluster radius in pixels and the
 * context unchanged to the parent.
 */
package com.obravik.location_module.ui.location.cluster.car;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.obravik.network_library.model.CarLocationBean;

import java.util.List;

/**
 * 定位页（klmy）的车辆聚合覆盖物：与定位页共用公共库的车辆聚合
 */
public class ClusterOverlayC extends com.obravik.common_library.widgets.amap.cluster.car.ClusterOverlayC {

    public ClusterOverlayC(AMap amap, List<CarLocationBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }
}
