/*
 * Declares the callbacks a hosting screen implements to serve requests from the web page: network
 * fetches, H5-to-native calls, image preview, file selection and reload. A few members have
 * default bodies: the single-argument push opens the /common/saasWebActivity route through
 * ARouter, and setData stores strings in the default SPUtils store, the same store
 * SaasWebHelper.getData reads from.
 */
package com.obravik.common_library.saasWeb.bizExt.biz

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.obravik.common_library.saasWeb.bizExt.bean.H5CallNativeBean
import com.obravik.common_library.saasWeb.bizExt.bean.SelectNativeFileBean
import com.obravik.common_library.saasWeb.listener.SaasBaseUiListener

interface SaasUiListener : SaasBaseUiListener {
    /**
     * The parameters match the keys that WebUtilsKt.getCommonMap extracts (uuid, url, method,
     * params, data and headers). method defaults to "post".
     */
    fun getNetData(
        url: String?,
        method: String = "post",
        uuid: String?,
        params: Map<String, Any?>?,
        data: Map<String, Any?>?,
        headers: Map<String, Any?>?
    )


    /** h45调用了Native的方法1
     * @param type h5标识
     * @param bean type的匹配实体
     */
    fun h5CallNative(type: String?, uuid: String?, bean: H5CallNativeBean? = null)

    fun previewImage(position: Int, imageList: MutableList<String>)

    /**
     * The body is empty, so implementers may leave it out.
     */
    fun loginFinish() {
    }

    fun reload(url: String)
    /**
     * Delegates with an empty title and the toolbar hidden.
     */
    override fun push(url: String?) {
        push(url, "", false)
    }

    /**
     * Passes url, title and showToolBar as the extras toUrl, title and showToolBar. A null url or
     * title is passed unchanged.
     */
    fun push(url: String?, title: String? = "", showToolBar: Boolean = false) {
        ARouter
            .getInstance()
            .build("/common/saasWebActivity")
            .withString(
                "toUrl", url
            )
            .withString(
                "title", title
            )
            .withBoolean(
                "showToolBar", showToolBar
            )
            .navigation()
    }

    fun selectNativeFile(type: String?, selectNativeFileBean: SelectNativeFileBean?, uuid: String?)


    override fun setData(key: String, value: String) {
        SPUtils.getInstance().put(key, value)
    }


    fun privacyAgreement() {}

}
