/*
 * Turns a longitude and latitude into an address and hands it to the optional callback, starting
 * the lookup as soon as the object is built. The constructor picks the AMap SDK reverse geocoder
 * when AMap data covers the point, otherwise a coroutine that calls the AMap web regeo API over
 * HTTP. Both paths read the same mutable callback field when the result arrives, and a null
 * callback drops the result. Exceptions are caught and sent to onFailure only on the HTTP path.
 */
package com.pelronix.base.map.helper

import android.text.TextUtils
import listener.GeocodeCallback
import listener.LocationCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.CoordinateConverter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.pelronix.base.bean.LocationBean
import com.pelronix.base.bean.LocationFailBean
import http.HttpRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationConverter
import location.ReverseGeocoder

/**
 * 逆地理编码，通过经纬度获取地址
 */
class ReverseAddressHelper(
    private val longitude: Double,
    private val latitude: Double,
    var callback: LocationCallback?
) {

    init {
        // isAMapDataAvailable takes latitude first, the reverse of this class's constructor order.
        if (CoordinateConverter.isAMapDataAvailable(latitude, longitude)) {
            reverseAddressInside()
        } else {
            reverseAddressOutside()
        }
    }

    /**
     * 使用内置，需要高德地图支持
     */
    fun reverseAddressInside() {
        val geocoder = ReverseGeocoder(object : GeocodeCallback {
            override fun getGeocodeSearch(result: RegeocodeResult) {
                callback?.onSuccess(LocationConverter.fromRegeocodeResult(result))
            }
        })
        // LatLonPoint also takes latitude before longitude; 200f is the search radius around the
        // point.
        val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 200f, GeocodeSearch.AMAP)
        // If getGeocodeSearch returns null, no request is sent and the callback is never called.
        geocoder.getGeocodeSearch()?.getFromLocationAsyn(query)
    }

    /**
     * 使用第三方http请求
     */
    fun reverseAddressOutside() {
        // The scope is created here and not kept, so nothing outside this method can cancel the
        // request.
        CoroutineScope(Dispatchers.IO).launch {
            // The web API takes longitude before latitude, the opposite of the SDK query above.
            val url = "https://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_WEB_KEY&location=$longitude,$latitude&language=cn"
            try {
                // The bean starts with only the coordinates; its fields keep their defaults when
                // the regeocode or addressComponent object is absent.
                val bean = LocationBean(longitude, latitude)
                val response = HttpRequester.get(url)
                // Failed responses and empty bodies become exceptions so they reach onFailure
                // instead of onSuccess.
                if (!response.isSuccessful) throw IllegalStateException("HTTP request unsuccessful")
                if (response.isSuccessful) {
                    val body = response.body?.string()
                    if (TextUtils.isEmpty(body)) throw IllegalStateException("Empty response body")
                    if (!TextUtils.isEmpty(body)) {
                        JSON.parseObject(body)?.also {
                            it.getJSONObject("regeocode")?.also {
                                // A key that is missing or not a string, such as an array, becomes
                                // an empty string.
                                bean.address = it["formatted_address"] as? String ?: ""
                                (it["addressComponent"] as? JSONObject)?.also {
                                    bean.country = it["country"] as? String ?: ""
                                    bean.countrycode = it["countrycode"] as? String ?: ""
                                    bean.province = it["province"] as? String ?: ""
                                    bean.city = it["city"] as? String ?: ""
                                    bean.district = it["district"] as? String ?: ""
                                    bean.postcode = it["postcode"] as? String ?: ""
                                    (it["streetNumber"] as? JSONObject)?.also {
                                        bean.street = it["street"] as? String ?: ""
                                    }
                                }
                            }
                        }
                    }
                }
                // Also reached when fields are missing, so onSuccess can receive a bean holding
                // only the coordinates.
                withContext(Dispatchers.Main) {
                    callback?.onSuccess(bean)
                }
            } catch (e: Exception) {
                // 888: failure code reported for any exception during the request
                val failBean = LocationFailBean(888, e.toString())
                // Failures are delivered on the main thread, like the success path.
                withContext(Dispatchers.Main) {
                    callback?.onFailure(failBean)
                }
            }
        }
    }
}
