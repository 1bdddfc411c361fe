/*
 * Base activity that hosts a WebView page and turns SaasUiListener callbacks into activity
 * behaviour. initEventAndData creates a page UUID, a WebView and its SaasWebHelper, then runs the
 * subclass hooks and stores getUrl(); isStart later loads that URL. onResume and onPause forward
 * visibility to the page once webIsLoadFinish is set. routeName, isAutoBack and reloadJob are
 * shared by back handling, route registration and reloads, and onDestroy cancels the job,
 * unregisters the route and recycles the WebView.
 */
package com.obravik.common_library.saasWeb.ui

import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.obravik.base_library.base.BaseMvpActivity
import com.obravik.base_library.base.mvp.presenter.IPresenter
import com.obravik.base_library.utils.MLog
import com.obravik.common_library.path.UrlPath
import com.obravik.common_library.saasWeb.SaasWebActivityManager
import com.obravik.common_library.saasWeb.WebViewCache
import com.obravik.common_library.saasWeb.bizExt.bean.SelectNativeFileBean
import com.obravik.common_library.saasWeb.bizExt.biz.SaasUiListener
import com.obravik.common_library.saasWeb.bizExt.biz.SaasWebHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * web页父类
 */
public abstract class SaasCommonWebActivity<P : IPresenter<*>?> : BaseMvpActivity<P>(), SaasUiListener {
    var api: IWXAPI? = null

    open fun getUrl():String {
        return ""
    }
    var loadUrl: String = ""
    var webView: WebView? = null
    var webHelper: SaasWebHelper? = null
    var webIsLoadFinish = false

    private var isResume = false
    private var routeName = ""
    private var isAutoBack = true
    private var reloadJob: Job? = null
    /**
     * When the page has turned auto-back off through setIsBack, nothing happens. Without a route
     * name, WebView history is used first; an activity with a route name always finishes.
     */
    fun finishActivity() {
        if (!isAutoBack){
            return
        }
        if (TextUtils.isEmpty(routeName)){
            //没有路由名字，直接用webView返回逻辑 canGoBack
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
                return
            }
        }
        finish()
    }

    /***
     * 当前页面的唯一标识
     */
    var currentUUID: String = ""
        private set

    /**
     * Sends onViewResume or onViewPause to the page; while webIsLoadFinish is false the change is
     * dropped, not queued.
     */
    fun changeLifeState() {
        if (!webIsLoadFinish) return
        if (isResume) {
            webHelper?.appCallJs("onViewResume", null);
        } else {
            webHelper?.appCallJs("onViewPause", null);
        }
    }

    /**
     * Prefers a cached WebView and otherwise builds one on the application context rather than the
     * activity.
     */
    open fun createWebView(): WebView? {
        return WebViewCache.getWebView() ?: WebView(applicationContext)
    }

    var selectNativeFileBean : SelectNativeFileBean? = null
    private fun createCurrentUUID() {
        val uuid = UUID.randomUUID().toString()
        currentUUID = uuid
    }

    override fun getData(key: String, uuid: String) {
        webHelper?.getData(key, uuid)
    }

    override fun goBack() {
        finishActivity()
    }

    override fun hiddenWebLoading() {
        hiddenDialog()
    }

    open fun initEvent() {}
    /**
     * Order matters: the UUID exists before the helper, and webView and webHelper exist before
     * initView, initIntent and initEvent run. loadUrl is read last, so getUrl() can use values set
     * by those hooks.
     */
    override fun initEventAndData() {
        createCurrentUUID()
        initWeb()
        initView()
        initIntent()
        initEvent()
        loadUrl = getUrl()
    }

    open fun initWeb() {
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = createWebView()
        webView?.let {
            it.layoutParams = layoutParams
            webHelper = SaasWebHelper(this, it, this)
        }
    }

    open fun initView() {}
    override fun isStart() {
        MLog.e("得到的url:"+this.loadUrl+",当前里面的个数："+SaasWebActivityManager.getInstance().activityLinkedList.size)
        if (loadUrl.isNotEmpty()){
            this.loadUrl = UrlPath.getInstance().getPublicUrl(this.loadUrl)
            if (loadUrl.startsWith("http") || loadUrl.startsWith("file:")){
                webHelper?.loadUrl(loadUrl)
            }else{
                webHelper?.loadUrl("file://"+loadUrl)
            }
        }
    }

    override fun loginFinish() {
        super.loginFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        reloadJob?.cancel()
        SaasWebActivityManager.getInstance().removeSingleCustomActivityOfRouterName(routeName)
        webView?.let {
            WebViewCache.recycleWebView(it)
        }
        webHelper?.destroy()
    }

    override fun onPause() {
        super.onPause()
        this.isResume = false
        changeLifeState()
    }

    override fun onResume() {
        super.onResume()
        this.isResume = true
        changeLifeState()
    }

    override fun openFileChooser() {
        super.openFileChooser()
    }

    /**
     * Both parts are optional: a non-empty routeName closes activities back to that route, and a
     * non-empty url then reloads this page.
     */
    override fun pop(routeName: String?, url: String?) {
        if (!TextUtils.isEmpty(routeName)){
            SaasWebActivityManager.getInstance().removeUntilRouterNameActivity(routeName)
        }
        if (!TextUtils.isEmpty(url)){
            reload(url!!)
        }
    }

    /**
     * 预览图片
     */
    override fun previewImage(position: Int, imageList: MutableList<String>) {
        webHelper?.previewImage(this,position,imageList)
    }

    override fun privacyAgreement() {
        super.privacyAgreement()
    }

    override fun push(url: String?) {
        super.push(url)
    }

    override fun registBus(action: String) {
        webHelper?.registBus(action)
    }

    override fun reload(url:String) {
        reloadBiz(url)
    }
    /**
     * Loads the new URL at once, then calls WebView.reload on the main thread after 500 ms. The
     * job is kept in reloadJob so onDestroy can cancel it.
     */
    open fun reloadBiz(url:String) {
        loadUrl = url
        isStart()
        reloadJob = MainScope().launch {
            delay(500L)
            webView?.reload()
        }
    }

    override fun replace(url:String) {
        reloadBiz(url)
    }

    override fun setData(key: String, value: String) {
        super.setData(key, value)
    }

    /**
     * Only 1 enables automatic back; any other value, such as 0, makes finishActivity and goBack
     * do nothing.
     */
    override fun setIsBack(isBack: Int) {
        this.isAutoBack = (isBack == 1)
    }

    /**
     * Registers this activity under the name with SaasWebActivityManager; onDestroy removes the
     * same name.
     */
    override fun setRouterName(routeName: String) {
        this.routeName = routeName
        SaasWebActivityManager.getInstance().apply {
            this.addActivity(routeName,this@SaasCommonWebActivity)
        }
    }

    override fun setTitle(title: String) {
        super<SaasUiListener>.setTitle(title)
    }

    override fun showWebLoading() {
        showDialog()
    }

    override fun webViewLoadProgress(progress: Int) {
        super.webViewLoadProgress(progress)
    }

    override fun push(url: String?, title: String?, showToolBar: Boolean) {
        super.push(url, title, showToolBar)
    }
}
