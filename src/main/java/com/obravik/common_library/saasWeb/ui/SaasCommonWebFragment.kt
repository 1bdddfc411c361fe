/*
 * Fragment version of the web-page host. initData creates the WebView and its SaasWebHelper, runs
 * initEvent, then stores getUrl(), and isStart loads it after URL normalization. Back handling
 * finishes the host activity, and route names are only stored, not registered anywhere. The
 * loading calls show and dismiss the base fragment's dialog. onDestroy returns the WebView to
 * WebViewCache and clears the reference.
 */
package com.obravik.common_library.saasWeb.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.Utils
import com.obravik.base_library.base.BaseFragment
import com.obravik.base_library.base.mvp.presenter.IPresenter
import com.obravik.common_library.path.UrlPath
import com.obravik.common_library.saasWeb.WebViewCache
import com.obravik.common_library.saasWeb.bizExt.bean.SelectNativeFileBean
import com.obravik.common_library.saasWeb.bizExt.biz.SaasUiListener
import com.obravik.common_library.saasWeb.bizExt.biz.SaasWebHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * web页父类
 */
public abstract class SaasCommonWebFragment<P : IPresenter<*>> : BaseFragment<P>(),  SaasUiListener {


    open fun getUrl():String {
        return ""
    }
    var loadUrl: String = ""
    var webView: WebView? = null
    var webHelper: SaasWebHelper? = null
    var webIsLoadFinish = false

    var isResume = false
    private var routeName = ""
    private var isAutoBack = true
    /**
     * The name is only stored for goBack; a non-empty name makes goBack skip WebView history.
     */
    override fun setRouterName(routeName: String) {
        this.routeName = routeName
    }
    /**
     * 初始化web
     */
    private fun initWeb() {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView = createWebView()
        webView?.run {
            this.layoutParams = layoutParams
            webHelper = SaasWebHelper(this@SaasCommonWebFragment, this, this@SaasCommonWebFragment)
        }
    }
    var selectNativeFileBean : SelectNativeFileBean? = null
    /**
     * When the cache is empty, falls back to a WebView built on the Application from
     * Utils.getApp(), not on the fragment's context.
     */
    open fun createWebView(): WebView? {
        return WebViewCache.getWebView()?:WebView(Utils.getApp())
    }

    override fun getData(key: String, uuid: String) {
        webHelper?.getData(key, uuid)
    }


    /**
     * Ends the whole host activity through requireActivity(), which throws if the fragment is
     * detached.
     */
    override fun goBack() {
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
        requireActivity().finish()
    }

    override fun hiddenWebLoading() {
        dialog?.dismiss()
    }

    /**
     * webView and webHelper are created before initEvent so the hook can use them; getUrl() is
     * read last.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initWeb()
        initEvent()
        loadUrl = getUrl()
    }

    open fun initEvent() {}

    override fun isStart() {
        if (loadUrl.isNotEmpty()){
            this.loadUrl = UrlPath.getInstance().getPublicUrl(this.loadUrl)
            if (loadUrl.startsWith("http") || loadUrl.startsWith("file:")){
                this.webHelper?.loadUrl(loadUrl)
            }else{
                this.webHelper?.loadUrl("file://"+loadUrl)
            }
        }
    }

    override fun loginFinish() {
        super.loginFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            WebViewCache.recycleWebView(it)
        }
        // Cleared after recycling, so later callbacks such as the delayed reload find no WebView
        // and do nothing.
        webView = null
        webHelper?.destroy()
    }

    override fun openFileChooser() {
        super.openFileChooser()
    }

    /**
     * Only the interface's empty default runs, so route pops and URL reloads asked for by the page
     * have no effect here.
     */
    override fun pop(routeName: String?, url: String?) {
        super.pop(routeName, url)
    }

    /**
     * 预览图片
     */
    override fun previewImage(position: Int, imageList: MutableList<String>) {
        webHelper?.previewImage(requireActivity(),position,imageList)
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
     * Loads the URL at once, then reloads after 500 ms on the main thread. The job is not kept, so
     * destroying the fragment does not cancel it.
     */
    open fun reloadBiz(url:String) {
        loadUrl = url
        isStart()
        MainScope().launch {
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
     * Any value other than 1 turns goBack into a no-op.
     */
    override fun setIsBack(isBack: Int) {
        this.isAutoBack = isBack == 1
    }


    override fun setTitle(title: String) {
        super.setTitle(title)
    }

    override fun showWebLoading() {
        dialog?.show()
    }

    override fun webViewLoadProgress(progress: Int) {
        super.webViewLoadProgress(progress)
    }

    override fun push(url: String?, title: String?, showToolBar: Boolean) {
        super.push(url, title, showToolBar)
    }
}
