/*
 * Reports each page load's lifecycle to a UiListener and serves cached static resources through
 * URLResourceManager. onPageStarted clears the shared isError flag and signals the start. A
 * main-frame error sets the flag and reports the error at once, through the older callback below
 * 6.0 or the request-based one from 6.0 up. onPageFinished then reports a finish only when no
 * error was recorded. bindParams supplies both the listener and the downloader; until it is
 * called, no load state is reported and every request goes to the default handling.
 */
package com.obravik.web.client;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obravik.web.listener.DownInterface;
import com.obravik.web.listener.UiListener;
import com.obravik.web.manager.URLResourceManager;

public class HybridWebViewClient extends WebViewClient {
    private String TAG = getClass().getSimpleName();
    /**
     * Per-load error flag: reset in onPageStarted, set by a main-frame error, and read by
     * onPageFinished and updateStatus.
     */
    private boolean isError;
    private UiListener uiListener;
    private DownInterface downInterface;

    /**
     * Called when an error arrives, and in onPageFinished only for a load without error, so a
     * failed load reports its error once.
     */
    private void updateStatus() {
        Log.e(TAG, "加载状态:::" + isError);
        if (uiListener != null) {
            if (isError) {
                uiListener.webViewLoadError();
            } else {
                uiListener.webViewLoadFinish();
            }
        }
    }


    public void bindParams(UiListener uiListener, DownInterface downInterface) {
        this.uiListener = uiListener;
        this.downInterface = downInterface;

    }


    @Override
    public void onPageFinished(WebView view, String url) {
        Log.e(TAG, "===========onPageFinished===========");
        super.onPageFinished(view, url);
        if (!isError) {
            updateStatus();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.e(TAG, "===========onPageStarted===========");
        // Reset for each load, so an error from the previous page does not suppress this page's
        // finish callback.
        isError = false;
        if (uiListener != null) {
            uiListener.webViewStartLoading();
        }
    }


    /**
     * 6.0以下才用
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From API 23 the request-based overload handles errors, and its super call can reach this
        // method as well, so returning here keeps one failure from being reported twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        isError = true;
        updateStatus();
    }


    //拦截资源请求 本地有缓存时直接返回缓存
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Interception happens only once a DownInterface has been bound; a null response from
        // URLResourceManager lets the WebView fetch the resource from the network.
        if (downInterface != null) {
            Uri reqUri = request.getUrl();
            if (reqUri != null && !TextUtils.isEmpty(reqUri.toString())) {
                String resourceUrl = reqUri.toString();
                WebResourceResponse webResourceResponse = URLResourceManager.getInstance().getWebResourceResponse(reqUri + "", downInterface);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of sub-resources such as images or scripts are ignored, so one broken asset
        // does not mark the whole page as failed.
        if (request.isForMainFrame()) {
            isError = true;
            updateStatus();
        }
    }


}
