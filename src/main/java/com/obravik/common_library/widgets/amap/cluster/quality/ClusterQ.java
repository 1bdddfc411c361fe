/*
 * Cluster of quality assessment area entries; it only fixes the item type of Cluster.
 */
package com.obravik.common_library.widgets.amap.cluster.quality;

import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.widgets.amap.cluster.Cluster;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

/**
 * 质量考核区域聚合点
 */
public class ClusterQ extends Cluster<QualityAreasInfoBean> {

    public ClusterQ(LatLng latLng) {
        super(latLng);
    }
}
