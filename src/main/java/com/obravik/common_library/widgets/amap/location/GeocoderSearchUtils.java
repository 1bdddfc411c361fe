/*
 * Wraps an AMap GeocodeSearch that reports back to this object, and forwards successful
 * reverse-geocoding results that carry a formatted address to the given IGaodeLocationListener.
 * This class starts no searches itself, so callers run queries through getGeocodeSearch(). Forward
 * geocoding results are ignored.
 */
package com.obravik.common_library.widgets.amap.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;

import toast.ToastUtils;

/**
 * 地理编码 逆编码工具类
 */
public class GeocoderSearchUtils implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch geocoderSearch; //地理搜索的关键类。
    private IGaodeLocationListener mGaodeListener;

    public GeocoderSearchUtils(Context context, IGaodeLocationListener iGaodeLocationListener) {
        try {
            // If construction throws AMapException, neither field is assigned, so getGeocodeSearch
            // returns null and no listener is stored.
            geocoderSearch = new GeocodeSearch(context);//初始化geocodeSearch
            geocoderSearch.setOnGeocodeSearchListener(this);//设置监听
            mGaodeListener = iGaodeLocationListener;
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the constructor caught an AMapException.
     */
    public GeocodeSearch getGeocodeSearch() {
        return geocoderSearch;
    }

    //逆地理编码
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any other code, or a success without a formatted address,
        // shows the raw code as a toast and never calls the listener.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//解析成功
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // mGaodeListener is called without a null check, so it must have been supplied to
                // the constructor.
                mGaodeListener.getGeocodeSearch(result);
            } else {
                ToastUtils.show(rCode + "");
            }
        } else {//返回错误码
            ToastUtils.show(rCode + "");
        }
    }

    //地理编码
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
}
