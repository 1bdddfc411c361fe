/*
 * Hosts a routed web page, shown full screen or with a toolbar, on top of SaasCommonWebActivity,
 * whose webView is attached here and whose hooks are overridden. onCreate injects the routed
 * extras first, because the theme, orientation and full-screen flags depend on them and the theme
 * has to be set before super.onCreate. The load start, progress, finish and error hooks switch
 * between the progress bar and an error panel, whose refresh button starts the load again. The
 * first title received after a load starts marks the page finished and calls changeLifeState.
 */
package com.obravik.common_library.saasWeb.bizExt.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.obravik.common_library.R
import com.obravik.common_library.saasWeb.bizExt.bean.H5CallNativeBean
import com.obravik.common_library.saasWeb.bizExt.bean.SelectNativeFileBean
import com.obravik.common_library.saasWeb.ui.SaasCommonWebActivity
import com.obravik.common_library.ui.webview.presenter.IWebViewContract
import com.obravik.common_library.ui.webview.presenter.WebViewPresenter
import com.obravik.common_library.utils.BuryingPointUtils
import com.obravik.common_library.utils.StrUtil
import com.obravik.common_library.widgets.AutoToolbar

@Route(path = "/common/saasWebActivity")
class SaasWebActivity : SaasCommonWebActivity<IWebViewContract.Presenter>(), IWebViewContract.View {

    // 主布局
    private lateinit var contentConstraintLayout: ConstraintLayout

    // 自定义标题布局
    private lateinit var autoToolbar: AutoToolbar
    private lateinit var progressBar: ProgressBar

    // 网页布局
    private lateinit var webViewContentLayout: RelativeLayout

    // 加载失败布局
    private lateinit var errorLayout: LinearLayout
    private lateinit var errorDescTextView: TextView
    private lateinit var errorCodeTextView: TextView
    private lateinit var exitTextView: TextView
    private lateinit var refreshTextView: TextView

    @JvmField
    @Autowired(name = "title")
    var myTitle: String = ""

    @JvmField
    @Autowired(name = "showToolBar")
    var showToolBar: Boolean = false

    /**
     * Defaults to true, so without the extra the full-screen theme is applied.
     */
    @JvmField
    @Autowired(name = "isFullScreen")
    var isFullScreen: Boolean = true

    /**
     * Returned by getUrl; if it contains screen=1 anywhere, onCreate switches to landscape full
     * screen, so a URL with ?screen=10 matches too.
     */
    @JvmField
    @Autowired(name = "toUrl")
    var toUrl: String = ""

    override fun getLayoutId(): Int {
        return R.layout.common_ac_web_saas
    }

    override fun getUrl(): String {
        return toUrl
    }

    override fun initPresenter(): IWebViewContract.Presenter {
        return WebViewPresenter()
    }

    override fun initEvent() {
        //刷新事件
        refreshTextView.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            // The views are reset before isStart, so the retry shows progress instead of the old
            // error.
            isStart()
        }

        //退出事件
        exitTextView.setOnClickListener { finish() }
    }

    override fun initView() {
        contentConstraintLayout = findViewById(R.id.contentConstraintLayout)
        autoToolbar = findViewById(R.id.autoToolbar)
        progressBar = findViewById(R.id.progressBar)
        webViewContentLayout = findViewById(R.id.webViewContentLayout)
        errorLayout = findViewById(R.id.errorLayout)
        errorDescTextView = findViewById(R.id.errorDescTextView)
        errorCodeTextView = findViewById(R.id.errorCodeTextView)
        exitTextView = findViewById(R.id.exitTextView)
        refreshTextView = findViewById(R.id.refreshTextView)

        if (showToolBar) {
            autoToolbar.visibility = View.VISIBLE
        } else {
            autoToolbar.visibility = View.GONE
        }

        // If the base class's webView is null, nothing is attached and the container stays empty.
        val webView: WebView? = this.webView
        if (webView != null) {
            webViewContentLayout.addView(webView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because the fields it fills decide the theme and orientation set
        // below.
        ARouter.getInstance().inject(this)
        if (isFullScreen) setTheme(R.style.CustomTheme_Full) else setTheme(R.style.CustomTheme)
        //链接带 screen=1 时横屏全屏显示
        if (!TextUtils.isEmpty(toUrl) && toUrl.contains("screen=1")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        super.onCreate(savedInstanceState)
        // Works around the layout not resizing for the soft keyboard in full-screen mode.
        KeyboardUtils.fixAndroidBug5497(this)

    }

    /**
     * These view callbacks are empty, so requests, file selection, results and H5 calls routed
     * here have no effect.
     */
    override fun getNetData(
        url: String?,
        method: String,
        uuid: String?,
        params: Map<String, Any?>?,
        data: Map<String, Any?>?,
        headers: Map<String, Any?>?
    ) {
    }

    override fun showError(toastMsg: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the WebView from its container after the base class's destroy has run.
        webViewContentLayout.removeAllViews()
    }

    override fun selectNativeFile(type: String?, selectNativeFileBean: SelectNativeFileBean?, uuid: String?) {
    }

    override fun showResult(`object`: Any?) {
    }

    override fun showResult(data: Any?, message: String?) {
    }

    override fun h5CallNative(type: String?, uuid: String?, bean: H5CallNativeBean?) {
    }

    override fun setTitle(title: String) {
        autoToolbar.setTitle(title)
        //浏览web页面埋点
        BuryingPointUtils.onEventObjectToH5(this, "PageView", toUrl, title)
        // This runs once per load: webViewStartLoading clears the flag, and the first title after
        // that sets it and calls changeLifeState.
        if (!webIsLoadFinish) {
            webIsLoadFinish = true
            changeLifeState()
        }
    }

    override fun webViewLoadError(errorCode: Int, errorMessage: String) {
        progressBar.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorDescTextView.text = StrUtil.getDefaultValue(errorMessage)
        // The error code ends the text, so errorCode -2 gives a message ending in (-2).
        errorCodeTextView.text = "别紧张，试试刷新页面(${errorCode})"
    }

    override fun webViewLoadFinish() {
        progressBar.visibility = View.GONE
        errorLayout.visibility = View.GONE
    }

    override fun webViewLoadProgress(progress: Int) {
        // Keeps the base class's progress handling and mirrors the value on the bar.
        super.webViewLoadProgress(progress)
        progressBar.progress = progress
    }

    override fun webViewStartLoading() {
        progressBar.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        webIsLoadFinish = false
    }

    /**
     * No status bar view is supplied to the base class.
     */
    override fun getStatusBarView(): View? {
        return null
    }
}
