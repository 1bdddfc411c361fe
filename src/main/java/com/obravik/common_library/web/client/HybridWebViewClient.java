/*
 * Turns WebView page lifecycle callbacks into loading, finished and error notices on a
 * WebViewClientLoadStateListener. Intercepted requests are served from URLResourceManager when it
 * has a response. The isError flag is cleared when a page starts and set by main-frame errors. It
 * is read when the page finishes to choose between the error and finish notices. An error is
 * reported as it happens and again at page finish, so a listener can receive
 * webViewClientLoadError more than once per load.
 */
package com.obravik.common_library.web.client;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.web.URLResourceManager;
import com.obravik.common_library.web.interfaces.WebViewClientLoadStateListener;

public class HybridWebViewClient extends WebViewClient {
    private String TAG = HybridWebViewClient.class.getSimpleName();
    //当前加载webview的状态
    private boolean isError = false;

    private WebViewClientLoadStateListener webViewClientLoadStateListener;

    /**
     * 返回状态给外界
     */
    private void updateStatus() {
        MLog.e("加载状态:::" + isError);
        if (null != webViewClientLoadStateListener) {
            //通知网页加载状态
            webViewClientLoadStateListener.webViewClientIsLoading();
            // Every final report is preceded by webViewClientIsLoading, so a listener sees loading
            // then finish, or loading then error.
            if (isError) {
                webViewClientLoadStateListener.webViewClientLoadError();
            } else {
                webViewClientLoadStateListener.webViewClientLoadFinish();
            }
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        updateStatus();
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Clearing the flag here means it reflects only errors raised during the load that has
        // just started.
        isError = false;
        if (null != webViewClientLoadStateListener) {
            //通知网页加载状态
            webViewClientLoadStateListener.webViewClientIsLoading();
        }
    }

    /**
     * 旧版错误回调，仅在API23以下处理；API23及以上由
     * onReceivedError(WebView, WebResourceRequest, WebResourceError)处理
     *
     * @param view
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // On API 23 and above, the request-based overload below also fires for the same failure,
        // so returning here avoids handling it twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        if (null != webViewClientLoadStateListener) {
            webViewClientLoadStateListener.webViewClientLoadError();
        }
        isError = true;
    }

    /**
     * 设置加载状态监听
     *
     * @param webViewClientLoadStateListener
     */
    public void setWebLoadStateListener(WebViewClientLoadStateListener webViewClientLoadStateListener) {
        this.webViewClientLoadStateListener = webViewClientLoadStateListener;
    }

    /**
     * 优先使用URLResourceManager提供的资源响应请求
     *
     * @param webView
     * @param webResourceRequest
     * @return
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String url = StrUtil.getDefaultValue(webResourceRequest.getUrl());
        MLog.e("加载的URL：：：" + url);
        WebResourceResponse webResourceResponse = URLResourceManager.getInstance().getWebResourceResponse(url);
        // A null response from URLResourceManager means there is no local resource for this URL,
        // and the superclass then lets WebView fetch it normally.
        if (webResourceResponse != null) {
            return webResourceResponse;
        } else {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures mark the page as failed. A broken image or script leaves
        // isError unchanged.
        if (request.isForMainFrame()) {
            if (null != webViewClientLoadStateListener) {
                webViewClientLoadStateListener.webViewClientLoadError();
            }
            isError = true;
        }

    }
}
