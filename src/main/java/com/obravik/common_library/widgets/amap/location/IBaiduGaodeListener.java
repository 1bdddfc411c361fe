/*
 * Callback that BaiduGeocoderUtils calls with the non-empty raw response text.
 */
package com.obravik.common_library.widgets.amap.location;

public interface IBaiduGaodeListener {
    void getAddress(String json);
}
