package com.obravik.location_module.ui.receive_tasks_klmy.cluster;

/**
 * 聚合点点击回调（与公共库的聚合点点击回调相同：onClick(Marker)，marker.getObject() 是 Cluster）
 */
public interface ClusterClickListener extends com.obravik.common_library.widgets.amap.cluster.ClusterClickListener {
}
