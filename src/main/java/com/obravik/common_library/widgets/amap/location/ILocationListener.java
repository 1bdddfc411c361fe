/*
 * Callback pair for a location request: success hands over the AMapLocation, and failure carries
 * nothing.
 */
package com.obravik.common_library.widgets.amap.location;

import com.amap.api.location.AMapLocation;

/**
 * 高德定位结果：成功时带定位信息，失败时无参数
 */
public interface ILocationListener {
    void gaodeLocationSuccessful(AMapLocation aMapLocation);

    void gaodeLocationFailt();
}
