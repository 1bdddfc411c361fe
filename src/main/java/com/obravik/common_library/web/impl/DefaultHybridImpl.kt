/*
 * Bridges a WebView page to native code: each method annotated with @JavascriptInterface takes a
 * JSON string from the page, reads fields from it with WebUtils, Gson or fastjson, and then calls
 * the bound DefaultNativeImpl, posts an EventBus event, reads or writes SPUtils, or opens a screen
 * through ARouter. bindNativeImpl has to run before the page calls in, because most methods return
 * silently while no native implementation is bound. alarmBack, alarmItem, nativeVC, pushVC,
 * goLogin, handleEvent, log and refreshPreVC do not check for it and still work without one. Where
 * a method wraps its parsing in try/catch, a malformed payload is only logged, so nothing is
 * thrown back to the page.
 */
package com.obravik.common_library.web.impl

import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import toast.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obravik.network_library.model.LocalMedia
import com.obravik.base_library.utils.MLog
import com.obravik.base_library.utils.eventbus.EventBusUtils
import com.obravik.common_library.routerManager.AlertRouterHelper
import com.obravik.common_library.routerManager.FunctionRouterHelper
import com.obravik.common_library.ui.webview.bean.PostBusBean
import com.obravik.common_library.ui.webview.bean.PushVCBean
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity
import com.obravik.common_library.ui.webview.hybrid.entity.HybridPreviewImageEntity
import com.obravik.common_library.utils.CollectionUtils
import com.obravik.common_library.utils.StrUtil
import com.obravik.common_library.web.interfaces.HybridListener
import com.obravik.common_library.web.utils.WebUtils
import com.obravik.network_library.model.EventRefreshBean
import com.obravik.network_library.model.WebAppBean
import com.obravik.network_library.model.WebBackBean
import com.obravik.network_library.model.WebMapNavBean
import com.obravik.network_library.model.WebShareBean
import com.obravik.network_library.model.h5.VersionBean
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap

/**
 * 交互接口默认实现
 */
class DefaultHybridImpl : HybridListener {
    /**
     * Native side that most bridge methods forward to; null until bindNativeImpl is called, and
     * each guard of the form "defaultNativeImpl ?: return" depends on this field.
     */
    private var defaultNativeImpl: DefaultNativeImpl? = null

    /**
     * 生成审批长图
     */
    @JavascriptInterface
    override fun addLongPic(params: String) {
        // Without a bound native side there is nothing to forward to, so the call returns before
        // any parsing.
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) {
            return
        }
        try {
            val paramObj = JSON.parseObject(params)
            // For example, {"busId":"12","type":"3"} builds the map id=12, type=3, busType=1, and
            // any other type leaves busType out.
            val busId = paramObj.getString("busId")
            val type = paramObj.getString("type")
            // busId is required, but type is copied into the map as read, even when the page
            // leaves it out.
            if (!TextUtils.isEmpty(busId)) {
                val paramMap = hashMapOf<String, String>()
                paramMap["id"] = busId
                paramMap["type"] = type
                if (TextUtils.equals(type, "3")) {
                    paramMap["busType"] = "1"
                }
                defaultNativeImpl?.getSalaryApproveHtml(paramMap)
            }
        } catch (e: Exception) {
            MLog.e("生成OA审批长图解析异常：$e")
        }
    }

    /**
     * 添加抄送
     */
    @JavascriptInterface
    override fun addToBeRead(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val businessKey = WebUtils.getValue(params, "businessKey")
        val processId = WebUtils.getValue(params, "processId")
        // Opens the dialog screen directly through ARouter; the native side is not used here,
        // although the guard above still requires one to be bound.
        val postcard = ARouter.getInstance().build("/common/circulatedDialogActivity")
        postcard.withString("businessKey", businessKey)
        postcard.withString("processId", processId)
        postcard.navigation()
    }

    /**
     * 报警回退更新
     */
    @JavascriptInterface
    override fun alarmBack(params: String) {
        if (StringUtils.isEmpty(params)) {
            return
        }
        try {
            // A missing bean or a missing data block ends the call without posting anything.
            val webBackBean = GsonUtils.fromJson(params, WebBackBean::class.java) ?: return
            val data = webBackBean.data ?: return
            val alarmId = data.alarmId
            val customHandleName = data.customHandleName
            val customHandleStatus = data.customHandleStatus
            // Two cases post events: an alarm id alone posts -1193 with status 0 and no name, and
            // an id with both name and status posts -1194. A mixed case, where only one of name or
            // status is present, posts nothing.
            if (!StringUtils.isEmpty(alarmId) && StringUtils.isEmpty(customHandleName)
                && StringUtils.isEmpty(customHandleStatus)
            ) {
                EventBusUtils.post(
                    -1193, EventRefreshBean(true, alarmId, 0, null)
                )
            } else if (!StringUtils.isEmpty(alarmId) && !StringUtils.isEmpty(customHandleName)
                && !StringUtils.isEmpty(customHandleStatus)
            ) {
                // A non-numeric status such as "abc" makes toInt throw; the catch below logs it
                // and no event is posted.
                val status = customHandleStatus.toInt()
                EventBusUtils.post(
                    -1194,
                    EventRefreshBean(true, alarmId, status, customHandleName)
                )
            }
        } catch (e: Exception) {
            MLog.e("alarmBack解析异常：$e")
        }
    }

    /**
     * 报警列表跳转
     */
    @JavascriptInterface
    override fun alarmItem(params: String) {
        if (StringUtils.isEmpty(params)) {
            return
        }
        try {
            val webAppBean = GsonUtils.fromJson(params, WebAppBean::class.java)
                ?: return
            val data = webAppBean.data ?: return
            val alarmRemindModel = data.alarmRemindModel
            val alarmRemindModelName = data.alarmRemindModelName
            val startDate = data.startDate
            val endDate = data.endDate
            if (StringUtils.isEmpty(alarmRemindModel)) {
                return
            }
            // JavascriptInterface calls arrive on a WebView background thread, so the screen
            // change is moved to the main thread. When no native side is bound, a null activity is
            // passed through.
            ThreadUtils.runOnUiThread {
                AlertRouterHelper.routerAlertList(
                    defaultNativeImpl?.activity, alarmRemindModel, alarmRemindModelName, null, startDate, endDate
                )
            }
        } catch (e: Exception) {
            MLog.e("alarmItem解析异常：$e")
        }
    }

    /**
     * Must run before the page uses the bridge; passing null makes every guarded method a no-op
     * again.
     */
    override fun bindNativeImpl(nativeImpl: DefaultNativeImpl?) {
        this.defaultNativeImpl = nativeImpl
    }

    /**
     * 跳转拨打电话
     */
    @JavascriptInterface
    override fun callPhone(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val value = WebUtils.getValue(params, "name")
        defaultNativeImpl?.callPhone(value)
    }

    /**
     *关闭normal的loading样式的动画
     * */
    @JavascriptInterface
    override fun closeLoading() {
        defaultNativeImpl?.closeAppLoading()
    }

    /**
     * 获取数据
     */
    @JavascriptInterface
    override fun getData(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val key = WebUtils.getValue(params, "key")
        val uuid = WebUtils.getValue(params, "uuid")
        // The stored value is read synchronously and sent back together with the caller's key and
        // uuid, so the page can match this answer to its request.
        val value = SPUtils.getInstance().getString(key)
        val json = JSONObject()
        json["key"] = key
        json["value"] = value
        json["uuid"] = uuid
        defaultNativeImpl?.getData(json)
    }

    /**
     * 后退
     */
    @JavascriptInterface
    override fun goBack() {
        defaultNativeImpl?.goBack(true)
    }

    /**
     * 生成图片
     */
    @JavascriptInterface
    override fun goBenerateImages(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val id = WebUtils.getValue(params, "id")
        defaultNativeImpl?.goBenerateImages(id)
    }

    /**
     * 跳转登录页
     */
    @JavascriptInterface
    override fun goLogin() {
        ARouter.getInstance().build("/home/loginActivity").navigation()
    }

    /**
     * 事件
     */
    @JavascriptInterface
    override fun handleEvent(params: String) {
        // The raw params string is passed on unparsed as h5Item, and an empty string is not
        // filtered out.
        val postcard = ARouter.getInstance()
            .build("/home/newTheirEventActivity")
        postcard.withInt("tag", 2)
        postcard.withString("h5Item", params)
        postcard.navigation()
    }

    /**
     * log
     */
    @JavascriptInterface
    override fun log(params: String) {
        MLog.e("InJavaScriptLocalObj", params.toString())
    }

    /**
     * 地图导航
     */
    @JavascriptInterface
    override fun mapNav(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) {
            return
        }
        try {
            val bean = GsonUtils.fromJson(params, WebMapNavBean::class.java) ?: return
            val data = bean.data ?: return
            val lat = data.lat
            val lon = data.lon
            val address = data.address
            // All three fields are required; if any one is empty, the navigation is dropped
            // without a message.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(address)) {
                return
            }
            defaultNativeImpl?.goMapNav(lat, lon, address)
        } catch (e: Exception) {
            MLog.e("mapNav导航解析异常：$e")
        }
    }

    /**
     * 原生VC
     */
    @JavascriptInterface
    override fun nativeVC(params: String) {
        if (TextUtils.isEmpty(params)) {
            return
        }
        try {
            val url = WebUtils.getValue(params, "url")
            val uuid = WebUtils.getValue(params, "uuid")
            val data = WebUtils.getValue(params, "data")
            if (TextUtils.isEmpty(url)) {
                return
            }
            // The page-supplied url is used directly as the ARouter path.
            val post = ARouter.getInstance().build(url)
            if (!TextUtils.isEmpty(data)) {
                // Gson reads every JSON number in an untyped map as Double, so the Int branch
                // below rarely matches and whole numbers are converted back in the Double branch.
                val any = GsonUtils.fromJson<HashMap<*, *>>(data, HashMap::class.java)
                val map = if (any is HashMap<*, *>) any else null
                if (map != null && map.size > 0) {
                    for (i in map.entries) {
                        val key = i.key as String
                        val value = i.value
                        // Null or empty values are skipped, and nested objects or arrays match
                        // none of the branches, so they are dropped.
                        if (!TextUtils.isEmpty(key) && ObjectUtils.isNotEmpty(value)) {
                            if (value is Int) {
                                post.withInt(key, value)
                            } else if (value is Boolean) {
                                post.withBoolean(key, value)
                            } else if (value is Double) {
                                // For example, {"tag":2} arrives as 2.0 and becomes withInt("tag",
                                // 2), while 2.5 or 3e10 (which is outside the Int range) stays a
                                // Double extra.
                                if (value % 1.0 == 0.0 && value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) {
                                    post.withInt(key, value.toInt())
                                } else {
                                    post.withDouble(key, value)
                                }
                            } else if (value is String) {
                                post.withString(key, value)
                            }
                        }
                    }
                }
            }
            // Reached only when data is empty or has parsed; a parse error jumps to the catch, and
            // then no navigation happens.
            post.navigation()
        } catch (e: Exception) {
            MLog.e("nativeVC解析异常：$e")
        }
    }

    /**
     * 后退指定页面
     */
    @JavascriptInterface
    override fun pop(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val name = WebUtils.getValue(params, "name")
        val defaultUrl = WebUtils.getValue(params, "defaultUrl")
        defaultNativeImpl!!.pop(name, defaultUrl)
    }

    /**
     * b端向a端传值
     */
    @JavascriptInterface
    override fun postBus(params: String) {
        // Has the same effect as the single-line guard used elsewhere: no native side or empty
        // params means no work.
        if (defaultNativeImpl != null) {
            if (TextUtils.isEmpty(params)) return
        } else {
            return
        }
        val action = WebUtils.getValue(params, "action")
        val data = WebUtils.getValue(params, "data")
        if (!TextUtils.isEmpty(data)) {
            try {
                // data is Base64-encoded UTF-8 JSON. Invalid Base64 throws, is caught below and
                // logged, and execution then falls through to the action dispatch.
                val _data =
                    String(Base64.decode(data, Base64.NO_WRAP), Charset.forName("utf-8"))
                MLog.e("_data:$_data")
                if (!TextUtils.isEmpty(_data)) {
                    val postBusBean = GsonUtils.fromJson(_data, PostBusBean::class.java)
                    if (postBusBean != null) {
                        // The dailyReport module posts the action with the literal "dailyReport"
                        // payload and returns early; any other module falls through.
                        if (TextUtils.equals("dailyReport", postBusBean.module)) {
                            EventBusUtils.post(action, "dailyReport")
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MLog.e("postBus解析异常：$e")
            }
        }
        // goList closes the page through goBack, JUMP_STATISTICAL posts a fixed event and ignores
        // data, and every other action is posted with data still in its encoded form.
        if (TextUtils.equals(action, "goList")) {
            goBack()
        } else if (TextUtils.equals(action, "JUMP_STATISTICAL")) {
            EventBusUtils.post("goPersonStatistics")
        } else {
            EventBusUtils.post(action, data)
        }
    }

    /**
     * 预览图片
     */
    @JavascriptInterface
    override fun previewImage(params: String) {
        defaultNativeImpl ?: return
        // There is no empty-params check here; a payload that fails to parse, or that lacks data
        // or imageList, throws and is caught below.
        try {
            val entity: HybridEntity<HybridPreviewImageEntity> =
                JSON.parseObject(
                    params,
                    object : TypeReference<HybridEntity<HybridPreviewImageEntity>>() {})
            // The position is passed on unchanged as the starting index of the preview.
            val imageSwitchIndex = entity.data.position
            val imageList = entity.data.imageList
            val images: MutableList<LocalMedia> = ArrayList()
            for (url in imageList) {
                val localMedia = LocalMedia()
                localMedia.pathUrl = url
                images.add(localMedia)
            }
            // An empty image list shows nothing.
            if (CollectionUtils.isNotEmpty(images)) {
                defaultNativeImpl!!.previewImage(images, imageSwitchIndex)
            }
        } catch (e: Exception) {
            MLog.e("预览图片解析异常：$e")
        }
    }

    /**
     * 界面推送并赋值
     */
    @JavascriptInterface
    override fun push(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val value = WebUtils.getValue(params, "url")
        defaultNativeImpl!!.push(StrUtil.getDefaultValue(value))
    }

    /**
     * 跳转:excel界面
     */
    @JavascriptInterface
    override fun pushFileVC(params: String) {
        defaultNativeImpl ?: return

        // With empty params the user gets a toast instead of the Excel screen; the third routing
        // argument is always an empty string.
        if (!TextUtils.isEmpty(params)) {
            val value = WebUtils.getValue(params, "url")
            FunctionRouterHelper.goExcelToWeb(defaultNativeImpl?.activity, value, "")
        } else {
            ToastUtils.show("文件路径为空，请联系管理员")
        }
    }

    /**
     * 企业人员组织架构
     */
    @JavascriptInterface
    override fun pushPeopleOrganization(params: String) {
        defaultNativeImpl ?: return
        // params is ignored; the route, the tag value 3 and the title are fixed.
        val postcard = ARouter.getInstance().build("/contacts/PeopleOrganizationInsideActivity")
        postcard.withInt("tag", 3)
        postcard.withString("title", "在职员工")
        postcard.navigation()

    }

    /**
     * 界面推送
     */
    @JavascriptInterface
    override fun pushVC(params: String) {
        if (TextUtils.isEmpty(params)) return
        try {
            val pushVCBean: PushVCBean = GsonUtils.fromJson(params, PushVCBean::class.java)
            MLog.e("pushVC接收到了web的消息" + "::::" + "pushVCBean:" + pushVCBean)
            val uuid = pushVCBean.uuid
            val data = pushVCBean.data
            // Both the uuid and the target url are required; without either, no screen is opened.
            if (data == null || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(data.url)) {
                return
            }

            MLog.e("==========启动新的界面===============")
            val post = ARouter.getInstance().build(data.url)
            // The same id is sent under both "Id" and "selfCheckId", and "LIST" always carries the
            // constant "SHOW_LIST".
            post.withString("refresh", data.refresh)
            post.withString("uuid", uuid)
            post.withString("Id", data.id)
            post.withString("selfCheckId", data.id)
            post.withObject("mainDetailIds", data.mainDetailIds)
            post.withString("LIST", "SHOW_LIST")
            post.withString("realName", data.realName)
            post.navigation()
        } catch (e: Exception) {
            MLog.e("pushVC解析异常：$e")
        }
    }

    @JavascriptInterface
    override fun pushVCNames(params: String) {
        defaultNativeImpl ?: return
        // The raw params string goes to the native side unparsed.
        defaultNativeImpl?.pushVCNames(params)
    }

    /**
     * 刷新前一个webview
     */
    @JavascriptInterface
    override fun refreshPreVC(params: String) {
        // params is ignored; event -1206 is posted so that the previous web page refreshes itself.
        EventBusUtils.post(-1206)
    }

    /**
     * 注册消息监听
     */
    @JavascriptInterface
    override fun registBus(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val value = WebUtils.getValue(params, "action")
        // An empty action is not registered with the native side.
        if (!TextUtils.isEmpty(value)) {
            defaultNativeImpl?.registBus(value)
        }
    }

    /**
     * replace方法，用来跳转顶部容器内部
     */
    @JavascriptInterface
    override fun replace(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val value = WebUtils.getValue(params, "url")
        defaultNativeImpl!!.replace(value)
    }

    /**
     * 选择相册
     */
    @JavascriptInterface
    override fun selectPhoto(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        try {
            val entity: HybridEntity<JSONObject>? =
                JSON.parseObject(params, object : TypeReference<HybridEntity<JSONObject>?>() {})
            if (entity != null) {
                val data = entity.data
                val type = entity.type
                val uuid = entity.uuid
                val groupId = data.getString("groupId")
                val max = data.getIntValue("max")
                defaultNativeImpl!!.selectPhoto(type, uuid, max, groupId)
            }
        } catch (e: Exception) {
            MLog.e("selectPhoto选择相册解析异常：$e")
        }
    }

    /**
     * 保存 app 当前版本号
     */
    @JavascriptInterface
    override fun setAppVersion(params: String) {
        defaultNativeImpl ?: return
        if (!TextUtils.isEmpty(params)) {
            try {
                val bean = GsonUtils.fromJson(params, VersionBean::class.java)
                // Persists the page-supplied code under the page-supplied key; a parse failure is
                // only logged.
                SPUtils.getInstance().put(bean.key, bean.code)
            } catch (e: Exception) {
                MLog.e("setAppVersion解析异常：$e")
            }
        }
    }

    /**
     * 设置数据
     */
    @JavascriptInterface
    override fun setData(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val key = WebUtils.getValue(params, "key")
        val value = WebUtils.getValue(params, "value")
        // The value is stored as a string under whatever key the page names, and getData later
        // reads it back.
        SPUtils.getInstance().put(key, value)
    }

    /**
     * 设置返回按钮
     */
    @JavascriptInterface
    override fun setIsBack(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        // Parsed as an int by WebUtils.getIntValue before it reaches the native side.
        val value = WebUtils.getIntValue(params, "isBack")
        defaultNativeImpl!!.setIsBack(value)
    }

    /**
     * 改变标题右侧文字
     */
    @JavascriptInterface
    override fun setRightText(params: String) {
        defaultNativeImpl ?: return
        val rightText: String
        // Empty params clears the right-hand title text by passing "".
        if (!TextUtils.isEmpty(params)) {
            rightText = WebUtils.getValue(params, "rightText")
        } else {
            rightText = ""
        }
        defaultNativeImpl!!.setRightTitle(rightText)
    }

    /**
     * 设置路由名称
     */
    @JavascriptInterface
    override fun setRouterName(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val value = WebUtils.getValue(params, "name")
        // An empty name is ignored, so any router name already set is kept.
        if (!TextUtils.isEmpty(value)) defaultNativeImpl!!.setRouterName(value)
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    override fun setTitle(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val value = WebUtils.getValue(params, "title")
        if (!TextUtils.isEmpty(value)) {
            defaultNativeImpl!!.setTitle(value)
        }
    }

    /**
     * 分享
     */
    @JavascriptInterface
    override fun share(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        try {
            val shareBean = GsonUtils.fromJson(params, WebShareBean::class.java)
            if (shareBean != null) {
                defaultNativeImpl!!.share(shareBean)
            }
        } catch (e: Exception) {
            MLog.e("Share解析异常：$e")
        }
    }

    /**
     *开始loading
     * */
    @JavascriptInterface
    override fun showLoading() {
        defaultNativeImpl?.showAppLoading()
    }

    /**
     * 拍照
     */
    @JavascriptInterface
    override fun takePhoto(params: String) {
        defaultNativeImpl ?: return
        if (TextUtils.isEmpty(params)) return
        val type = WebUtils.getValue(params, "type")
        val data = WebUtils.getValue(params, "data")
        val uuid = WebUtils.getValue(params, "uuid")

        // data is itself a JSON string, so the two evaluation fields are read from it in a second
        // pass.
        val evaluateGroupName = WebUtils.getValue(data, "evaluateGroupName")
        val evaluateEmpNum = WebUtils.getValue(data, "evaluateEmpNum")

        defaultNativeImpl!!.takePhoto(type, uuid, evaluateGroupName, evaluateEmpNum)
    }

    /**
     * 显示toast
     */
    @JavascriptInterface
    override fun toast(params: String) {
        defaultNativeImpl ?: return
        // There is no empty-params check here, so msg and duration are passed on exactly as
        // WebUtils returns them.
        val msg = WebUtils.getValue(params, "msg")
        val value = WebUtils.getIntValue(params, "duration")
        defaultNativeImpl!!.toast(msg, value)
    }

    @JavascriptInterface
    override fun stackPop(params: String) {
        // 不做处理
    }
}
