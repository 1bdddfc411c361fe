/*
 * Adapts the common-library cluster overlay to QueryCoreChildBean items by supplying three hooks:
 * each item's position, the cluster type to create, and the icon for a one-item cluster. The base
 * class does the grouping and drawing and calls these hooks.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.cluster;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.QueryCoreChildBean;

import java.util.List;

/**
 * 接收任务地图的聚合覆盖物：可见范围内距离小于聚合半径的车辆/设施合成一个点，点上显示个数。
 * 元素的位置取自 QueryCoreChildBean 的 lat/lon，单个元素按 deviceType 显示车辆（"1"）或设施图标。
 * 地图移动结束后由页面调用 onZoom() 重新计算；用完必须调用 onDestroy。
 */
public class ClusterOverlay<T> extends com.obravik.common_library.widgets.amap.cluster.ClusterOverlay<T, Cluster<T>> {

    public ClusterOverlay(AMap amap, List<T> clusterItems, int clusterSize, Context context) {
        super(amap, clusterItems, clusterSize, context);
    }

    /**
     * 按当前缩放级别重新聚合
     */
    public void onZoom() {
        // Goes through the base class's event entry point with an EVENT_ZOOM event, so the page
        // needs no event object of its own.
        onZoom(new AnyEventType(EVENT_ZOOM));
    }

    @Override
    protected LatLng getPosition(T item) {
        if (item instanceof QueryCoreChildBean) {
            QueryCoreChildBean bean = (QueryCoreChildBean) item;
            // toLatLng is the base-class helper and takes the latitude first, then the longitude.
            return toLatLng(bean.getLat(), bean.getLon());
        }
        return null;
    }

    @Override
    protected Cluster<T> newCluster(LatLng latLng) {
        return new Cluster<>(latLng);
    }

    @Override
    protected BitmapDescriptor getSingleBitmapDes(Cluster<T> cluster) {
        // Only the first item is read because this icon is for one-item clusters. deviceType "1"
        // picks the car icon. Anything else, including a null deviceType or an item that is not a
        // bean, picks the facility icon.
        Object item = cluster.getClusterItems().get(0);
        boolean isCar = item instanceof QueryCoreChildBean
                && TextUtils.equals("1", ((QueryCoreChildBean) item).getDeviceType());
        return BitmapDescriptorFactory.fromResource(isCar ? R.mipmap.location_s_t_c : R.mipmap.location_s_t_f);
    }
}
