package com.obravik.common_library.widgets.amap.cluster.quality;

/**
 * 质量考核区域聚合的外观：交给 ClusterOverlayQ.setClusterRenderer 保存，目前覆盖物自己绘制图标，不向它取值
 */
public interface ClusterRenderQ {
}
