/*
 * Clusters people location entries into ClusterP, reading positions from text fields and drawing a
 * lone person with a fixed icon.
 */
package com.obravik.common_library.widgets.amap.cluster.people;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.amap.cluster.ClusterOverlay;
import com.obravik.network_library.model.EmpLocationBean;

import java.util.List;

/**
 * 人员聚合覆盖物
 */
public class ClusterOverlayP extends ClusterOverlay<EmpLocationBean.DataListBean, ClusterP> {

    public ClusterOverlayP(AMap amap, List<EmpLocationBean.DataListBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }

    @Override
    protected LatLng getPosition(EmpLocationBean.DataListBean item) {
        // Goes through toLatLng, so an entry whose latitude or longitude is missing or not a
        // number yields null and stays off the map.
        return toLatLng(item.getPositionLat(), item.getPositionLon());
    }

    @Override
    protected ClusterP newCluster(LatLng latLng) {
        return new ClusterP(latLng);
    }

    @Override
    protected BitmapDescriptor getSingleBitmapDes(ClusterP cluster) {
        return BitmapDescriptorFactory.fromResource(R.mipmap.location_s_t_p);
    }
}
