/*
 * Sends a reverse-geocoding GET as soon as an instance is constructed and passes the raw response
 * text to the listener's getAddress.
 */
package com.obravik.common_library.widgets.amap.location;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.common_library.utils.NetUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 百度接口逆解析地址
 */
public class BaiduGeocoderUtils {

    public BaiduGeocoderUtils(String longitude, String latitude, IBaiduGaodeListener iBaiduGaodeListener) {
        // Longitude and latitude are inserted as given, without URL encoding, and coordtype
        // gcj02ll marks them as GCJ-02 coordinates.
        String requestUrl = "https://service.example/api/baidu/reverse_geocoding?coordtype=gcj02ll&lon=" + longitude + "&lat=" + latitude;
        NetUtils.doGet(requestUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged, so the listener is never called.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    // An empty body is dropped silently, and any exception while reading the body
                    // or inside the listener is caught and printed below.
                    if (!ObjectUtils.isEmpty(result)) {
                        iBaiduGaodeListener.getAddress(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
