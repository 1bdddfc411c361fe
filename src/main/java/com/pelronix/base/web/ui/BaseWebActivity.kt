/*
 * Base activity that gives each screen a WebView and a presenter in onCreate. initWeb takes a free
 * view from WebViewCache, or builds one on the application context when none is free, and sizes it
 * to fill a LinearLayout. createPresenter supplies the presenter, which is released in onDestroy.
 * Subclasses can override both hooks.
 */
package com.pelronix.base.web.ui

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.pelronix.base.mvvm.BaseVMActivity
import com.pelronix.base.mvvm.StateViewModel
import com.pelronix.base.web.cache.WebViewCache
import java.util.UUID
import presenter.WebPresenter

abstract class BaseWebActivity<VM : StateViewModel, B : ViewDataBinding> : BaseVMActivity<VM, B>() {
    protected lateinit var webView: WebView

    private var presenter: WebPresenter? = null

    /**
     * Holds a new random UUID string, made on each onCreate before the view and presenter are set
     * up.
     */
    private var currentUuid: String = ""
    private fun createCurrentUUID() {
        currentUuid = UUID.randomUUID().toString()
    }

    open fun createPresenter(): WebPresenter {
        return WebPresenter()
    }

    open fun initWeb() {
        webView = WebViewCache.obtainWebView() ?: WebView(applicationContext)
        webView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createCurrentUUID()
        initWeb()
        presenter = createPresenter()

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }
}
