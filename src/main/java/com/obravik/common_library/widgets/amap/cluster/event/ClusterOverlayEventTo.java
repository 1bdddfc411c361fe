/*
 * Same clustering as ClusterOverlayEvent, with positions and cluster creation inherited unchanged.
 */
package com.obravik.common_library.widgets.amap.cluster.event;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.obravik.common_library.R;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;

import java.util.List;

/**
 * 城市巡查设备预警（智能）事件的聚合覆盖物：与普通事件相同，只是单个事件的图标不同
 */
public class ClusterOverlayEventTo extends ClusterOverlayEvent {

    public ClusterOverlayEventTo(AMap amap, List<CityEventListBean> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }

    /**
     * The only difference: lone events use the warning icon instead of the event point icon.
     */
    @Override
    protected BitmapDescriptor getSingleBitmapDes(ClusterEvent cluster) {
        return BitmapDescriptorFactory.fromResource(R.mipmap.common_icon_event_warning);
    }
}
