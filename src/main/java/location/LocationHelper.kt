package location

import android.content.Context
import android.location.LocationManager
import com.blankj.utilcode.util.Utils
import com.pelronix.base.bean.LocationFailBean
import listener.LocationCallback

/**
 * Location requests of MediaPickerHelper, run by AmapLocator every interval seconds or once.
 * With needCheckLocationService, start() first checks that the device's location service is on
 * and otherwise reports a failure. needBackground is kept for the caller; locating in the
 * background is up to the host's own service.
 */
class LocationHelper(
    private val interval: Int,
    val needBackground: Boolean,
    private val needCheckLocationService: Boolean,
    private val needOnlyOnce: Boolean,
    private val callback: LocationCallback
) {
    private var locator: AmapLocator? = null

    fun start() {
        if (needCheckLocationService && !isLocationServiceOn()) {
            callback.onFailure(LocationFailBean(SERVICE_OFF, "定位服务未开启，请打开定位服务后重试"))
            return
        }
        val current = locator ?: AmapLocator(interval, needOnlyOnce, true, callback).also { locator = it }
        current.start()
    }

    /** Stops locating; resume() starts again with the same settings. */
    fun pause() {
        locator?.stop()
    }

    fun resume() {
        locator?.start()
    }

    /** Stops locating for good and frees the client. */
    fun stop() {
        locator?.destroy()
        locator = null
    }

    private fun isLocationServiceOn(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    companion object {
        const val SERVICE_OFF = 12
    }
}
