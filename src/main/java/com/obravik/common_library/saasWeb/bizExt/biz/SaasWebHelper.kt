/*
 * Wraps a SaasBaseWebHelper bound to a WebView, whose JavaScript interface is named "control". It
 * turns native-side results into calls to page functions such as onData, onH5CallNative,
 * onSelectNativeFile and onEventBus. Each constructor registers the helper with the event bus, and
 * onEvents forwards only events whose code was added through registBus. A biz-to-uuid map is also
 * kept for lookups. destroy unregisters from the bus, clears that map and destroys the wrapped
 * helper.
 */
package com.obravik.common_library.saasWeb.bizExt.biz

import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obravik.base_library.base.BaseActivity
import com.obravik.base_library.utils.MLog
import com.obravik.base_library.utils.eventbus.AnyEventTypes
import com.obravik.base_library.utils.eventbus.EventBusUtils
import com.obravik.common_library.saasWeb.SaasBaseWebHelper
import com.obravik.common_library.saasWeb.listener.SaasBaseUiListener
import com.obravik.common_library.widgets.dialog.CommonImageDialog
import com.obravik.network_library.model.LocalMedia
import com.obravik.web.bean.HybridEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resource.ResourceManager
import java.util.HashMap
import java.util.HashSet

class SaasWebHelper {
    private var baseWebHelper: SaasBaseWebHelper? = null

    /**
     * Holds one uuid per biz key. addBizUuid replaces any earlier value, and getBizUuid returns
     * null for an unknown key.
     */
    private val bizUuidMap = HashMap<String, String>()

    constructor(fragment: Fragment?, view: WebView?, listener: SaasBaseUiListener?) {
        baseWebHelper = SaasBaseWebHelper.Builder()
            .setJavascriptInterfaceName("control")
            .setWebView(view)
            .setResourceManager(ResourceManager())
            .setReceiveImpl(SaasReceiveImpl())
            .setFragment(fragment)
            .setUiListener(listener)
            .build()
        // Registration lets onEvents receive bus events. The bus keeps a reference to this helper
        // until destroy unregisters it.
        if (!EventBusUtils.isRegister(this)) EventBusUtils.register(this)
    }

    /**
     * Same setup as the Fragment constructor, but bound to an activity.
     */
    constructor(activity: BaseActivity?, view: WebView?, listener: SaasBaseUiListener?) {
        baseWebHelper = SaasBaseWebHelper.Builder()
            .setJavascriptInterfaceName("control")
            .setWebView(view)
            .setResourceManager(ResourceManager())
            .setReceiveImpl(SaasReceiveImpl())
            .setActivity(activity)
            .setUiListener(listener)
            .build()
        if (!EventBusUtils.isRegister(this)) EventBusUtils.register(this)
    }

    fun addBizUuid(biz: String, uuid: String) {
        bizUuidMap[biz] = uuid
    }

    fun appCallJs(funcName: String?, data: Any?) {
        baseWebHelper?.appCallJs(funcName, data)
    }

    fun destroy() {
        if (EventBusUtils.isRegister(this)) EventBusUtils.unregister(this)
        bizUuidMap.clear()
        baseWebHelper?.destroy()
    }

    fun getBizUuid(biz: String): String? {
        return bizUuidMap[biz]
    }

    /**
     * Sends {key, value, uuid} to the page's onData function. value is whatever the default
     * SPUtils store holds for key, the store that SaasUiListener.setData writes to.
     */
    fun getData(key: String, uuid: String?) {
        val value: String? = SPUtils.getInstance().getString(key)
        // The fastjson JSONObject is used here as a MutableMap, so it is filled like a map.
        val jsonObject: MutableMap<String, Any?> = JSONObject()
        jsonObject["key"] = key
        jsonObject["value"] = value
        jsonObject["uuid"] = uuid
        appCallJs("onData", jsonObject)
    }

    fun loadUrl(url: String?) {
        baseWebHelper?.loadUrl(url)
    }

    /**
     * h5 交互事件
     *
     * @param uuid    uuid
     * @param map 参数集
     */
    fun onH5CallNative(uuid: String, map: Map<String, Any?>) {

        // Sends the map together with the caller's uuid, so the page receives both in a single
        // object.
        val hybridEntity = HybridEntity<Any?>()
        hybridEntity.data = map
        hybridEntity.uuid = uuid
        appCallJs("onH5CallNative", hybridEntity)
    }

    fun previewImage(activity: FragmentActivity, position: Int, imageList: List<String>) {
        // An empty list opens nothing. Otherwise each URL becomes a LocalMedia with pathUrl set,
        // and position is passed to the dialog without checks.
        if (CollectionUtils.isNotEmpty(imageList)) {
            val urlList: ArrayList<LocalMedia> = ArrayList()
            for (url in imageList) {
                val media = LocalMedia()
                media.pathUrl = url
                urlList.add(media)
            }
            CommonImageDialog(activity, urlList, position).show()
        }

    }

    /**
     * Event codes the page asked to receive through registBus. Because this is a set, repeated
     * registrations of the same code collapse into one entry.
     */
    private val actionList: HashSet<String> = HashSet()

    fun registBus(action: String) {
        actionList.add(action)
    }

    fun uploadFileOrPic(
        uuid: String, map: Map<String, Any?>?,
        list: List<Map<String, Any?>>?, o: Any?
    ) {
        MLog.e("图片上传 在这里上传0 = $uuid")
        // A blank uuid skips the callback entirely.
        if (uuid.isNotBlank()) {
            val hybridEntity = HybridEntity<Any?>()
            hybridEntity.uuid = uuid
            // If several payloads are given, the last non-null one overwrites the others in the
            // order map, list, o. For example, with both map and list set, the list is sent.
            map?.let {
                hybridEntity.data = it
            }
            list?.let {
                hybridEntity.data = it
            }
            o?.let {
                hybridEntity.data = it
            }
            appCallJs("onSelectNativeFile", hybridEntity)
        }
    }

    /**
     * Delivered on the main thread, where WebView calls must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvents(event: AnyEventTypes) {
        val action: String? = event.eventCode
        // Null, empty or unregistered event codes are dropped.
        if (!TextUtils.isEmpty(action) && actionList.contains(action)) {
            val anyJson: MutableMap<String, Any?> = JSONObject()
            anyJson["action"] = action
            anyJson["data"] = event.anyData
            // Unlike onData, this payload is turned into a JSON string with Gson before appCallJs.
            appCallJs("onEventBus", GsonUtils.toJson(anyJson))
        }
    }

}
