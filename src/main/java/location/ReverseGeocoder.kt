/*
 * Receives reverse-geocode results from an AMap GeocodeSearch it creates itself, and forwards only
 * usable results to the GeocodeCallback. Callers issue queries through the object returned by
 * getGeocodeSearch. Results then arrive in onRegeocodeSearched, which logs and drops errors and
 * results that have no formatted address. Forward-geocode results are ignored.
 */
package location

import android.text.TextUtils
import app.util.LogUtil2
import listener.GeocodeCallback
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.Utils

class ReverseGeocoder constructor(callback: GeocodeCallback?) : GeocodeSearch.OnGeocodeSearchListener {

    private var geocodeSearch: GeocodeSearch? = null
    private var listener: GeocodeCallback? = null

    init {
        try {
            geocodeSearch = GeocodeSearch(Utils.getApp())
            geocodeSearch?.setOnGeocodeSearchListener(this)

            listener = callback
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    fun getGeocodeSearch():GeocodeSearch?{
        return geocodeSearch
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, errorCode: Int) {
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            LogUtil2.log("" + errorCode)
            return
        }
        if (regeocodeResult.regeocodeAddress == null ||
            TextUtils.isEmpty(regeocodeResult.regeocodeAddress.formatAddress)
        ) {
            // At this point errorCode is always the success code, so the log cannot show why the
            // address is missing.
            LogUtil2.log("" + errorCode)
            return
        }
        listener?.getGeocodeSearch(regeocodeResult)
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult, errorCode: Int) {
    }
}
