/*
 * Clusters facilities into ClusterF, reading positions from text fields and drawing a lone
 * facility with a fixed icon.
 */
package com.obravik.common_library.widgets.amap.cluster.facility;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.amap.cluster.ClusterOverlay;
import com.obravik.network_library.model.facility.FacilityInfoBean;

import java.util.List;

/**
 * 设施聚合覆盖物
 */
public class ClusterOverlayF extends ClusterOverlay<FacilityInfoBean, ClusterF> {

    public ClusterOverlayF(AMap amap, List<FacilityInfoBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }

    @Override
    protected LatLng getPosition(FacilityInfoBean item) {
        // Goes through toLatLng, so a facility whose latitude or longitude is missing or not a
        // number yields null and stays off the map.
        return toLatLng(item.getPositionLat(), item.getPositionLon());
    }

    @Override
    protected ClusterF newCluster(LatLng latLng) {
        return new ClusterF(latLng);
    }

    @Override
    protected BitmapDescriptor getSingleBitmapDes(ClusterF cluster) {
        return BitmapDescriptorFactory.fromResource(R.mipmap.location_s_t_f);
    }
}
