/*
 * Makes the common library's facility cluster overlay available in this module's package without
 * adding behaviour. The map, facility list, cluster radius in pixels and context go unchanged to
 * the parent.
 */
package com.obravik.location_module.ui.location.cluster.facility;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.obravik.network_library.model.facility.FacilityInfoBean;

import java.util.List;

/**
 * 定位页（klmy）的设施聚合覆盖物：与定位页共用公共库的设施聚合
 */
public class ClusterOverlayF extends com.obravik.common_library.widgets.amap.cluster.facility.ClusterOverlayF {

    public ClusterOverlayF(AMap amap, List<FacilityInfoBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }
}
