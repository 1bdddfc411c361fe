/*
 * Fragment for a web page screen built on the base fragment's layout and presenter hooks. It
 * inflates common_fragment_common_web_view, caches its toolbar, right-side action, web container,
 * progress bar and error views, and supplies a HybridWebPresenter. The WebView is built in isStart
 * from the application context, so it references the application instead of the host activity. The
 * class is open, and its interface callbacks are left for subclasses to fill in.
 */
package com.obravik.common_library.web.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.obravik.base_library.base.BaseFragment
import com.obravik.common_library.R
import com.obravik.common_library.web.helper.WebViewHelper
import com.obravik.common_library.web.interfaces.HybridListener
import com.obravik.common_library.web.interfaces.UIListener
import com.obravik.common_library.web.interfaces.WebChromeClientLoadStateListener
import com.obravik.common_library.web.interfaces.WebViewClientLoadStateListener
import com.obravik.common_library.web.presenter.HybridWebPresenter
import com.obravik.common_library.web.presenter.IWebViewContract
import com.obravik.common_library.widgets.AutoToolbar

open class CommonWebViewFragment : BaseFragment<IWebViewContract.Presenter>(), IWebViewContract.View,
        WebViewClientLoadStateListener, WebChromeClientLoadStateListener, UIListener {
    /**
     * View references filled by initView; each stays null when rootView is null or the id is
     * absent from the layout.
     */
    private var autoToolbar: AutoToolbar? = null
    private var rightLinearLayout: LinearLayout? = null
    private var rightTextView: TextView? = null
    private var webViewLayout: RelativeLayout? = null
    private var progressBar: ProgressBar? = null
    private var errorLayout: LinearLayout? = null

    /**
     * Created in isStart, so it is null before that call.
     */
    private var webView: WebView? = null
    private var webViewHelper: WebViewHelper? = null
    private var hybridListener: HybridListener? = null

    override fun bindLayout(): Int {
        return R.layout.common_fragment_common_web_view
    }

    override fun initView(savedInstanceState: Bundle?, rootView: View?) {
        autoToolbar = rootView?.findViewById(R.id.autoToolbar)
        rightLinearLayout = rootView?.findViewById(R.id.rightLinearLayout)
        rightTextView = rootView?.findViewById(R.id.rightTextView)
        webViewLayout = rootView?.findViewById(R.id.webViewLayout)
        progressBar = rootView?.findViewById(R.id.progressBar)
        errorLayout = rootView?.findViewById(R.id.errorLayout)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun doBusiness() {
    }

    /**
     * Returns a new presenter on each call; the return type narrows the base presenter type to
     * HybridWebPresenter.
     */
    override fun initPresenter(): HybridWebPresenter? {
        return HybridWebPresenter()
    }

    override fun isStart() {
        webView = WebView(Utils.getApp().applicationContext)
    }

    /**
     * 点击事件的回调
     *
     * @param v 控件
     */
    override fun onWidgetClick(v: View?) {
    }

    override fun showError(msg: String?) {
    }

    override fun showResult(result: Any?) {
    }

    override fun showResult(result: Any?, status: String?) {
    }

    /**
     * Hooks for loading, finish and error states reported through the client listeners; they do
     * nothing unless a subclass overrides them.
     */
    override fun webViewClientIsLoading() {
    }

    override fun webViewClientLoadFinish() {
    }

    override fun webViewClientLoadError() {
    }

    override fun webChromeClientIsLoading() {
    }

    override fun webChromeClientLoadFinish() {
    }

    override fun openFileChooser() {
    }
}
