/*
 * Wraps an AMap location client: the constructor builds the client and its options and registers
 * both listeners, start applies the options and begins locating, stop halts it, and destroy
 * releases the client. Each fix goes to onLocationChanged. When reverse geocoding is on, a
 * successful fix is passed to the client's getReGeoLocation and the result arrives through
 * onReGeocode. Otherwise the fix is converted and delivered directly. Failures, including
 * exceptions during initialization, reach the callback as LocationFailBean, and the started flag
 * tracks the last successful start or stop.
 */
package location

import app.util.LogUtil2
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.Utils
import com.pelronix.base.bean.LocationFailBean
import listener.LocationCallback

class AmapLocator(
    private val intervalSeconds: Int,  // 定位间隔（秒），如 5 秒
    private val once: Boolean,         // 是否单次定位
    private val reGeocode: Boolean, // 是否逆地址解析
    private var callback: LocationCallback?
) {
    // 定位客户端
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    // 定位状态
    private var started = false

    init {
        initClient()
    }

    /**
     * 定位回调处理
     */
    private fun onLocationChanged(client: AMapLocationClient, location: AMapLocation) {

        // Only the success code produces a LocationBean; any other code is forwarded as a failure
        // carrying the SDK's own code and message.
        if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            // 定位成功，处理结果
            if (reGeocode) {
                // Nothing is delivered here in this branch; the callback receives the bean later,
                // from onReGeocode.
                client.getReGeoLocation(location)
            } else {
                // 创建并传递 LocationBean
                val locationBean = LocationConverter.fromAmapLocation(location)
                callback?.onSuccess(locationBean)
            }
        } else {
            // 定位失败，处理错误码
            callback?.onFailure(
                LocationFailBean(
                    location.errorCode,
                    location.errorInfo
                )
            )
        }
    }

    private fun onReGeocode(location: AMapLocation) {
        val locationBean = LocationConverter.fromAmapLocation(location)
        callback?.onSuccess(locationBean)
    }

    private fun initClient() {
        // 初始化定位回调
        try {
            if (locationClient == null) {
                locationClient = AMapLocationClient(Utils.getApp())
            }
            if (locationOption == null) {
                locationOption = AMapLocationClientOption()
            }
            locationOption?.let { it ->

                // 禁用模拟定位（防止虚假坐标）
                it.setMockEnable(false) // 启用防模拟

                // 禁用缓存定位（确保每次都是最新位置）
                it.setLocationCacheEnable(false) // 禁用缓存

                when (once) {
                    // 强制获取最新位置
                    true -> it.setOnceLocationLatest(true) // 强制获取最新位置
                    // 间隔定位
                    false -> it.setInterval((intervalSeconds * 1000).toLong())
                }

                // 逆地址（根据自身需求
                it.setNeedAddress(true)

                it.isOnceLocation = once // 根据需求设置单次/持续定位

                // 高精度模式（必备：确保最高精度）
                it.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) // 高精度模式
            }
            locationClient?.let {
                it.setLocationListener { location: AMapLocation ->
                    onLocationChanged(it, location)
                }
                it.setReGeoLocationCallback { location ->
                    onReGeocode(location)
                }
            }
        } catch (e: Exception) {
            // Code 999 marks an initialization error; the client may then stay null, and start
            // silently does nothing.
            callback?.onFailure(LocationFailBean(999, "定位服务初始化失败：${e.message}"))
            LogUtil2.log("定位服务初始化失败：${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 是否已启动
     */
    fun isStarted(): Boolean {
        return started
    }

    /**
     * 销毁客户端
     */
    fun destroy() {
        if (locationClient != null) {
            // The callback is cleared first, so results that arrive after destroy reach nobody.
            callback = null
            stop()
            locationClient!!.onDestroy()
            locationClient = null
        }
    }

    /**
     * 启动定位
     */
    fun start() {
        // The options are reapplied on every start, so a start after stop resumes with the same
        // settings; after destroy the client is null and this does nothing.
        if (locationClient != null && locationOption != null) {
            locationClient!!.setLocationOption(locationOption)
            locationClient!!.startLocation()
            started = true
        }
    }

    /**
     * 暂停定位
     */
    fun stop() {

        locationClient?.let {
            started = false
            it.stopLocation()
        }
    }

}
