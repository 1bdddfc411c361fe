/*
 * Turns WebView page events into calls on a SaasBaseUiListener and can serve requests from a
 * SaasBaseResourceManager. Each load starts with onPageStarted clearing the error flag. A
 * main-frame error then records its code and message and reports the error at once. onPageFinished
 * reports success only if no error was recorded for that load. updateStatus is the single point
 * that chooses between webViewLoadError and webViewLoadFinish.
 */
package com.obravik.common_library.saasWeb.client

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.obravik.common_library.saasWeb.listener.SaasBaseUiListener
import com.obravik.common_library.saasWeb.resource.SaasBaseResourceManager

/**
 * web和原生交互的桥梁
 */
open class SaasBaseWebViewClient: WebViewClient() {

    private var uiListener: SaasBaseUiListener?=null

    private var baseResourceManager: SaasBaseResourceManager?=null

    /**
     * isError applies to the current load only. errorCode and errorMsg keep the last error's
     * values, but they are reported only while isError is true.
     */
    private var isError:Boolean=false

    private var errorCode:Int=0

    private var errorMsg:String=""

    /**
     * This overload sets only the listener and leaves any previously bound resource manager in
     * place.
     */
    open fun bindParams(uiListener:SaasBaseUiListener?) {
        this.uiListener = uiListener
    }

    open fun bindParams(uiListener:SaasBaseUiListener?, baseResourceManager: SaasBaseResourceManager?) {
        this.uiListener = uiListener
        this.baseResourceManager = baseResourceManager
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // Resetting here means a reload after a failure, such as a refresh, reports success unless
        // a new error arrives.
        isError=false

        uiListener?.webViewStartLoading()
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)

        // A main-frame error has already been reported by onReceivedError.
        if (!isError) {
            updateStatus()
        }
    }

    override fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(webView, errorCode, description, failingUrl)

        // From Android M on, errors come through the request-based overload, whose super call can
        // forward main-frame errors to this method. Returning early keeps each error handled once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return
        }

        isError=true
        this.errorCode=errorCode
        this.errorMsg=description

        // An error is reported at once. onPageFinished skips updateStatus while isError is still
        // true, so the same error is reported only once.
        updateStatus()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        webView: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(webView, request, error)

        // Subresource failures are ignored. A broken image, for example, does not open the error
        // panel.
        if (request.isForMainFrame) {

            isError=true
            this.errorCode=error.errorCode
            this.errorMsg=error.description.toString()

            updateStatus()
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        // WebView calls this off the UI thread. If the manager is unbound or returns null, the
        // request falls through to the default network load.
        val response=baseResourceManager?.getWebResourceResponse(request.url)

        if(null!=response){
            return response
        }

        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Does nothing while no listener is bound. It is open, so subclasses can change how the
     * outcome is reported.
     */
    open fun updateStatus(){

        if (null != uiListener) {

            if (isError) {

                uiListener?.webViewLoadError(errorCode, errorMsg)
            } else {

                uiListener?.webViewLoadFinish()
            }
        }
    }




}
