package com.obravik.common_library.saasWeb.client

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.obravik.common_library.saasWeb.listener.SaasBaseUiListener

/**
 * web和原生交互的桥梁
 */
open class SaasBaseWebChromeClient: WebChromeClient() {

    private var uiListener: SaasBaseUiListener?=null

    open fun setUiListener(uiListener: SaasBaseUiListener?) {
        this.uiListener = uiListener
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)

    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Forwards WebView progress (0–100) to the listener when one is set.
        uiListener?.webViewLoadProgress(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning true claims the request even when uiListener is null. filePathCallback is not
        // kept here, so it is answered with null right away to keep later file inputs working.
        uiListener?.openFileChooser()
        filePathCallback?.onReceiveValue(null)
        return true
    }


}
