/*
 * Shows a web page in a WebView that is built at runtime, and serves as the native side that page
 * scripts call into. Setup first injects the start URL and a JSON route map from the router. It
 * then chains a DefaultHybridImpl listener, a DefaultNativeImpl bound to this activity, and a
 * WebViewHelper. The page loads only in isStart. Page calls change the toolbar, open dialogs,
 * navigate elsewhere or forward requests to the presenter, whose answers return through
 * showResult. Native-to-page calls all pass through appCallJs, and onDestroy unbinds everything
 * before destroying the WebView.
 */
package com.obravik.common_library.web.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import toast.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.pelronix.base.photo.ui.ImageSelectorActivity
import com.obravik.base_library.base.BaseMvpActivity
import com.obravik.base_library.utils.Consts
import com.obravik.base_library.utils.MLog
import com.obravik.base_library.utils.eventbus.AnyEventTypes
import com.obravik.base_library.utils.eventbus.EventBusUtils
import com.obravik.common_library.R
import com.obravik.common_library.routerManager.BusinessBriefingRouterHelper
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity
import com.obravik.common_library.ui.webview.utils.WebCallAppUtils
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog
import com.obravik.common_library.ui.webview.view.WebViewActivity
import com.obravik.common_library.utils.StrUtil
import com.obravik.common_library.utils.WeChatUtil
import com.obravik.common_library.utils.permiss.IPermissionService
import com.obravik.common_library.utils.permiss.PermissionData
import com.obravik.common_library.utils.permiss.UtilPermission
import com.obravik.common_library.utils.share.ShareDialog
import com.obravik.common_library.web.WebActivityManager
import com.obravik.common_library.web.helper.WebViewHelper
import com.obravik.common_library.web.impl.DefaultHybridImpl
import com.obravik.common_library.web.impl.DefaultNativeImpl
import com.obravik.common_library.web.interfaces.HybridListener
import com.obravik.common_library.web.interfaces.UIListener
import com.obravik.common_library.web.interfaces.WebChromeClientLoadStateListener
import com.obravik.common_library.web.interfaces.WebViewClientLoadStateListener
import com.obravik.common_library.web.presenter.HybridWebPresenter
import com.obravik.common_library.web.presenter.IWebViewContract
import com.obravik.common_library.widgets.AutoToolbar
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener
import com.obravik.network_library.api.ApiUrls
import com.obravik.network_library.model.SingleStringBean
import com.obravik.network_library.model.WebShareBean

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open so subclasses can reuse the bridge wiring. Load-state callbacks from the WebView and Chrome
 * clients toggle the progress, error and content layouts implemented below.
 */
open class CommonWebViewActivity : BaseMvpActivity<IWebViewContract.Presenter>(),
    IWebViewContract.View, WebViewClientLoadStateListener, WebChromeClientLoadStateListener,
    UIListener {

    /**
     * Filled by ARouter.inject from the "url" extra, then loaded unchanged by loadUrl on start and
     * on every retry from the error layout.
     */
    @Autowired(name = "url")
    @JvmField
    var webUrl: String = ""

    /**
     * Expected to be a JSON object of string-to-string routes; initData parses it into
     * aRouterMaps.
     */
    @Autowired(name = "ARouters")
    @JvmField
    var aRouters: String = ""

    /**
     * Built with the application context and added to webViewLayout in code, so clearAll has to
     * destroy it and remove it from the layout itself.
     */
    private var webView: WebView? = null
    /**
     * Created once by createHybridListener; the native impl is bound to it so page calls reach
     * this activity.
     */
    private var hybridListener: HybridListener? = null
    private var defaultNativeImpl: DefaultNativeImpl? = null
    private var webViewHelper: WebViewHelper? = null

    private var autoToolbar: AutoToolbar? = null
    private var rightLinearLayout: LinearLayout? = null
    private var rightTextView: TextView? = null
    private var webViewLayout: RelativeLayout? = null
    private var progressBar: ProgressBar? = null
    private var errorLayout: LinearLayout? = null

    //js标识
    var routerName: String = ""
        /**
         * Only setRouterName writes it; once it is non-empty, onDestroy uses it to drop this
         * activity from WebActivityManager.
         */
        private set

    /**
     * setIsBack stores true only when the page passes 1; any other number gives false.
     */
    private var isAutoBack: Boolean = true
    /**
     * Stays null until aRouters parses, and is passed as-is to HybridWebViewActivity and
     * WebCallAppUtils, so they get null when the extra was empty or malformed.
     */
    private var aRouterMaps: MutableMap<String, String>? = null
    /**
     * Event codes the page asked for through registBus; onEvents forwards only these, and a
     * duplicate entry does not change the contains check.
     */
    private val actionList = mutableListOf<String>()

    override fun getLayoutId(): Int = R.layout.common_ac_common_web_view

    /**
     * Injection must come first so that webUrl and aRouters are set before they are read, and the
     * views must be found before the WebView is added to webViewLayout.
     */
    override fun initEventAndData() {
        ARouter.getInstance().inject(this)
        EventBusUtils.register(this)

        initView()

        webView = WebView(applicationContext)
        webView?.run {
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams = params
            webViewLayout?.addView(webView)

            //创建hybridListener
            createHybridListener()

            //创建DefaultNativeImpl
            defaultNativeImpl = DefaultNativeImpl()
            // Inside run, this is the native impl, so the listener binds it; the labelled this@
            // references point to the activity.
            defaultNativeImpl?.run {
                bindActivity(this@CommonWebViewActivity)
                bindUIListener(this@CommonWebViewActivity)
                this@CommonWebViewActivity.hybridListener?.bindNativeImpl(this)
            }

            //创建webViewHelper
            webViewHelper = WebViewHelper(hybridListener, this@CommonWebViewActivity, this@CommonWebViewActivity)

            // The helper gets the WebView only after the listener and native impl are linked, and
            // initWebView then configures it.
            webViewHelper?.run {
                setWebView(this@CommonWebViewActivity.webView)
                initWebView()
            }
        }

        // Tapping the error view reloads the same webUrl; NoDoubleClickListener filters out rapid
        // repeated taps.
        errorLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                loadUrl()
            }
        })

        initData()
    }

    private fun initData() {
        if (!TextUtils.isEmpty(aRouters)) {
            try {
                // The anonymous TypeReference keeps the generic type, so {"a":"/x/y"} becomes a
                // one-entry Map<String, String>.
                val type = object : TypeReference<MutableMap<String, String>>() {}
                aRouterMaps = JSON.parseObject(aRouters, type)
            } catch (e: Exception) {
                // A malformed string is only logged, and aRouterMaps stays null.
                MLog.e("ARouterMaps解析异常：" + e)
            }
        }
    }

    private fun initView() {
        autoToolbar = findViewById(R.id.autoToolbar)

        rightLinearLayout = findViewById(R.id.rightLinearLayout)
        rightTextView = findViewById(R.id.rightTextView)

        webViewLayout = findViewById(R.id.webViewLayout)
        progressBar = findViewById(R.id.progressBar)
        errorLayout = findViewById(R.id.errorLayout)
    }

    /**
     * Called by the base activity after setup; the first page load happens here, not in
     * initEventAndData.
     */
    override fun isStart() {
        loadUrl()
    }

    private fun loadUrl() {
        webView?.run {
            // Each load, including a retry, starts with empty history and fetches without any
            // cache.
            clearHistory()
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            MLog.e("========loadUrl======$webUrl")
            loadUrl(webUrl)
        }
    }

    /**
     * Activity回到栈顶
     * 关闭Activity
     */
    override fun goBack(popTop: Boolean) {
        // runOnUiThread keeps WebView access on the main thread, whatever thread the caller is on.
        runOnUiThread {
            // popTop true closes the activity at once. Otherwise the page steps back in web
            // history, and the activity finishes only when there is no history left.
            if (popTop) {
                finish()
            } else {
                if (webView?.run { canGoBack() } == true) {
                    webView?.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //从集合中移除activity对象
        if (!TextUtils.isEmpty(routerName)) {
            WebActivityManager.getInstance().removeCustomName(routerName)
        }
        EventBusUtils.unregister(this)
        clearAll()
    }

    override fun onBackPressed() {
        // System back walks web history first; the activity closes only when the WebView cannot go
        // back or is already null.
        if (webView?.run { canGoBack() } == true) {
            webView?.run { goBack() }
        } else {
            super.onBackPressed()
        }
    }

    override fun share(shareBean: WebShareBean) {

        // Type 1 shares the bean's own fields, 88 shares a capture of the page, and any other
        // value opens the generic share dialog.
        when (shareBean.type) {
            1 -> MinProgramShareDialog(
                this@CommonWebViewActivity,
                shareBean.title,
                shareBean.content,
                shareBean.url,
                shareBean.miniprogramType,
                shareBean.path
            ).show()

            88 -> {
                //将WebView布局转bitmap
                SystemClock.sleep(500)
                val webBitmap: Bitmap? = ConvertUtils.view2Bitmap(webView)
                MLog.e("得到的图片0：$webBitmap")
                // When the capture returns null, this block is skipped and no dialog is shown.
                webBitmap?.run {
                    // The target height is four fifths of the width, so a 1080-pixel capture asks
                    // for 1080x864; integer division truncates, so a width of 1001 gives 800.
                    val newBitmap = WeChatUtil.drawWXMiniBitmap(this, width, width * 4 / 5)
                    MLog.e("裁剪后得到的图片宽：${newBitmap.width},高:${newBitmap.height}")
                    //压缩
                    val source = ImageUtils.compressByQuality(newBitmap, 100 * 1024.toLong(), true)
                    //分享
                    MinProgramShareDialog(
                        this@CommonWebViewActivity,
                        shareBean.title,
                        shareBean.content,
                        shareBean.url,
                        source,
                        shareBean.miniprogramType,
                        shareBean.path
                    ).show()
                }
            }

            else -> {
                ShareDialog(
                    this@CommonWebViewActivity,
                    shareBean.title,
                    shareBean.content,
                    shareBean.url
                ).show()
            }
        }
    }

    /**
     * Page finished: the progress and error views go away and the content shows.
     */
    override fun webViewClientLoadFinish() {
        progressBar?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
        webViewLayout?.visibility = View.VISIBLE
    }

    override fun webViewClientIsLoading() {
        webViewLayout?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
        errorLayout?.visibility = View.GONE
    }

    /**
     * Hides the page and shows the tap-to-retry layout; the progress bar keeps whatever visibility
     * it had.
     */
    override fun webViewClientLoadError() {
        webViewLayout?.visibility = View.GONE
        errorLayout?.visibility = View.VISIBLE
    }

    /**
     * Chrome client progress drives the base activity's loading dialog.
     */
    override fun webChromeClientIsLoading() {
        showDialog()
    }

    override fun webChromeClientLoadFinish() {
        hiddenDialog()
    }

    /**
     * 获取数据
     */
    override fun getData(jsonObject: JSONObject) {
        // appCallJs serialises the object to JSON, or calls onData() with no argument when the
        // object is empty.
        appCallJs("onData",jsonObject)
    }

    /**
     * 注册事件
     */
    override fun registBus(eventType: String) {
        // Codes are only ever added, so a registration lasts for the life of the activity.
        actionList.add(eventType)
    }

    /**
     * Unregistered codes are ignored. The payload is wrapped as {"action":code,"data":anyData} and
     * passed as a JSON string, which appCallJs inserts without quotes, so the page receives an
     * object literal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvents(eventData: AnyEventTypes) {
        val action = eventData.eventCode
        if (actionList.contains(action)) {
            val map: MutableMap<String, Any?> = JSONObject()
            map["action"] = action
            map["data"] = eventData.anyData
            appCallJs("onEventBus", JSON.toJSONString(map))
        }
    }

    /**
     * Returns the existing listener or creates one; initEventAndData relies on the field being
     * set, not on the return value.
     */
    private fun createHybridListener(): HybridListener {
        if (hybridListener == null) {
            hybridListener = DefaultHybridImpl()
        }
        return hybridListener!!
    }

    /**
     * The helper and native impl drop their references first, so no callback reaches a destroyed
     * WebView. The WebView is then paused, destroyed and detached. Nulling the field turns later
     * webView?. calls into no-ops.
     */
    private fun clearAll() {
        webViewHelper?.clearAll()
        webViewHelper?.setWebView(null)

        if (defaultNativeImpl != null) {
            defaultNativeImpl?.clearBind()
        }
        hybridListener?.bindNativeImpl(null)

        if (webView != null) {
            webView?.onPause()
            webView?.destroy()

            webViewLayout?.removeView(webView)
        }
        webView = null
    }

    override fun selectPhoto(
        type: String,
        uuid: String,
        maxImageCount: Int,
        groupId: String
    ) {
        // Only two type values act. "watermark" opens a photo screen by route with today's date
        // formatted as yyyy-MM-dd. "watersafe" asks for the camera permission and, once it is
        // granted, opens the image selector limited to maxImageCount. Other types are ignored.
        if (TextUtils.equals(type, "watermark")) {
            try {
                ARouter.getInstance().build("/home/photoDetailActivity")
                    .withString("source", "h5")
                    //获取当前时间
                    .withString("date", SimpleDateFormat("yyyy-MM-dd").format(Date()))
                    .withString("uuid", uuid)
                    .withString("groupId", groupId)
                    .withInt("tag", 1)
                    .navigation()
            } catch (e: Exception) {
            }
        } else if (TextUtils.equals(type, "watersafe")) {
            UtilPermission.requestPermission(this@CommonWebViewActivity,
                resources.getString(R.string.permission_camera),
                IPermissionService { ImageSelectorActivity.start(this@CommonWebViewActivity, maxImageCount, 1, false, true, true, 88) },
                *PermissionData.Group.CAMERA)
        }
    }

    override fun setIsBack(isOwnBackBtn: Int) {
        isAutoBack = isOwnBackBtn == 1
    }

    override fun setRightTitle(rightTitle: String) {
        // An empty title hides the right-hand area, and any other title shows it. The click
        // listener is attached in both cases and calls the page's onClickRight() with no argument.
        runOnUiThread {
            if (rightLinearLayout != null) {
                if (StringUtils.isEmpty(rightTitle)) {
                    rightLinearLayout?.visibility = View.GONE
                } else {
                    rightLinearLayout?.visibility = View.VISIBLE
                    rightTextView?.run {
                        if (rightTextView != null) {
                            rightTextView?.text = rightTitle
                        }
                    }
                }
                rightLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        appCallJs("onClickRight", null)
                    }
                })
            }
        }
    }

    override fun setRouterName(name: String) {
        // Registers this activity each time a name is set, so pop can later find and remove it by
        // name.
        routerName = name
        WebActivityManager.getInstance().addActivity(this)
    }

    override fun setTitle(title: String) {
        runOnUiThread { autoToolbar?.setTitle(StrUtil.getDefaultValue(title)) }
    }

    /**
     * 显示app loading
     */
    override fun showAppLoading() {
        runOnUiThread { showDialog() }
    }

    /**
     * 隐藏app loading
     */
    override fun closeAppLoading() {
        runOnUiThread { hiddenDialog() }
    }

    override fun push(url: String) {
        // Routing depends on substrings of url. One fixed rules page opens in WebViewActivity, and
        // briefing paths open by route with a JSON route table. Everything else opens in
        // HybridWebViewActivity with this screen's route map. An empty url does nothing.
        if (TextUtils.isEmpty(url)) return
        //考勤统计规则页面用普通WebView打开
        if (url.contains("https://service.example/fssystem/carhouse/rule/attendanceStatisticsRules.html")) {
            val bundle = Bundle()
            bundle.putString("title", "统计规则")
            bundle.putString(
                "toUrl",
                "https://service.example/fssystem/carhouse/rule/attendanceStatisticsRules.html"
            )
            val mIntent = Intent(this, WebViewActivity::class.java)
            mIntent.putExtras(bundle)
            startActivity(mIntent)
        } else if (url.contains("/h5/businessBriefingDist/#/briefing")) {
            //业务简报页面带上路由表单独打开
            val value : String = GsonUtils.toJson(BusinessBriefingRouterHelper.getRouters())
            val postcard = ARouter.getInstance().build("/common/noticeWebViewActivity")
            postcard.withString("toUrl", url)
            postcard.withString("Routers", value)
            postcard.navigation()
        } else {
            //跳转到最新的WebView
            HybridWebViewActivity.starts(this@CommonWebViewActivity, url, aRouterMaps)
        }
    }

    override fun replace(url: String) {
        // Loads url in this same WebView on the UI thread, keeping the existing history.
        runOnUiThread { webView?.run { loadUrl(url) } }
    }

    override fun openFileChooser() {
    }

    override fun goBenerateImages(id: String) {
        // The presenter's answer comes back through showResult, keyed by this same URL constant.
        mPresenter.getQualityTaskDetailHtml(id, ApiUrls.GET_QUALITY_TASK_DETAIL_HTML_URL)
    }

    override fun toast(message: String, duration: Int) {
        ToastUtils.show(message)
    }

    /**
     * A null or empty object gives javascript:name(). Strings and numbers are inserted as raw
     * text, so a String must already be valid JavaScript such as JSON. Any other object becomes
     * JSON, so a map {a=1} gives javascript:name({"a":1}).
     */
    fun appCallJs(methodName: String, `object`: Any?) {
        val js: String?
        var value: String? = null
        if (ObjectUtils.isEmpty(`object`)) {
            js = String.format("javascript:%s()", methodName)
        } else {
            if (`object` is String || `object` is Int || `object` is Float || `object` is Double) {
                value = `object`.toString()
            } else {
                value = JSON.toJSONString(`object`)
            }
            js = String.format("javascript:%s(%s)", methodName, value)
        }
        // The script is built on the calling thread but loaded on the UI thread; after clearAll,
        // webView is null and nothing runs.
        runOnUiThread { webView?.run { loadUrl(js) } }
    }

    override fun pop(name: String, url: String) {
        // Removes the named entry from WebActivityManager, then loads url through the run block on
        // whichever activity is now on top; when none is left, nothing loads.
        WebActivityManager.getInstance().removeActivity(name)
        val topWeb = WebActivityManager.getInstance().topActivity
        topWeb?.run { webView?.run {  loadUrl(url)} }
    }

    override fun pushVCNames(activityName: String) {
        // A non-empty result is passed to onPushVCNames as raw text, so it must already be valid
        // JavaScript.
        WebCallAppUtils.pushVCNames(activityName, aRouterMaps)?.run {
            if (!TextUtils.isEmpty(this)) {
                appCallJs("onPushVCNames", this)
            }
        }
    }

    override fun getSalaryApproveHtml(params: Map<String, Any>) {
        mPresenter.getSalaryApproveHtml(params, ApiUrls.GET_SALARY_APPROVE_HTML_URL)
    }

    /**
     * The URL constant passed to the presenter picks the branch, and both branches open the same
     * dialog route. A relative htmlUrl such as /a/b.html becomes Consts.HOST + "/a/b.html", while
     * anything starting with http is used as is. Empty urls and other result types are dropped.
     */
    override fun showResult(singleStringBean: Any?, urlTargetEnum: String?) {
        when {
            TextUtils.equals(urlTargetEnum, ApiUrls.GET_SALARY_APPROVE_HTML_URL) -> {
                if (singleStringBean is SingleStringBean) {
                    var url = singleStringBean.htmlUrl
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.startsWith("http")) {
                            url = Consts.HOST + url
                        }
                        ARouter.getInstance()
                            .build("/common/pinTuDialogActivity")
                            .withString("url", url)
                            .navigation()
                    }
                }
            }
            TextUtils.equals(urlTargetEnum, ApiUrls.GET_QUALITY_TASK_DETAIL_HTML_URL) -> {
                if (singleStringBean is SingleStringBean) {
                    var url = singleStringBean.htmlUrl
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.startsWith("http")) {
                            url = Consts.HOST + url
                        }
                        ARouter.getInstance()
                            .build("/common/pinTuDialogActivity")
                            .withString("url", url)
                            .navigation()
                    }
                }
            }
        }
    }

    override fun showResult(result: Any?) {
    }

    override fun showError(message: String?) {
    }

    /**
     * Supplies the presenter the base class stores in mPresenter, which goBenerateImages and
     * getSalaryApproveHtml call.
     */
    override fun initPresenter(): HybridWebPresenter {
        return HybridWebPresenter()
    }


    override fun getStatusBarView(): View {
        // The toolbar doubles as the view the base activity treats as the status-bar area.
        return findViewById(R.id.autoToolbar)
    }
}
