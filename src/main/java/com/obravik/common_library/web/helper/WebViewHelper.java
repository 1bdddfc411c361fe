/*
 * Wires a WebView for hybrid pages. It applies base settings, exposes the HybridListener to page
 * JavaScript under the name "control", and installs new HybridWebViewClient and
 * HybridWebChromeClient instances that carry the two constructor listeners. Callers must pass the
 * view to setWebView(WebView) before calling initWebView, because every step skips a null view.
 * clearAll undoes the wiring and drops the listener references held by the clients; after that,
 * initWebView can install new clients.
 */
package com.obravik.common_library.web.helper;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.obravik.common_library.web.client.HybridWebChromeClient;
import com.obravik.common_library.web.client.HybridWebViewClient;
import com.obravik.common_library.web.interfaces.HybridListener;
import com.obravik.common_library.web.interfaces.WebChromeClientLoadStateListener;
import com.obravik.common_library.web.interfaces.WebViewClientLoadStateListener;

public class WebViewHelper {


    /**
     * 需要配置的WebView
     */
    private WebView webView;

    /**
     * webview与h5交互提供方法的对象
     */
    private HybridListener hybridListener;
    /**
     * 网页加载状态回调
     */
    private WebViewClientLoadStateListener webViewClientLoadStateListener;

    /**
     * 网页加载进度及文件选择回调
     */
    private WebChromeClientLoadStateListener webChromeClientLoadStateListener;

    /**
     * 设置给WebView的WebViewClient
     */
    private HybridWebViewClient hybridWebViewClient;

    /**
     * 设置给WebView的WebChromeClient
     */
    private HybridWebChromeClient hybridWebChromeClient;

    /**
     * 构造方法
     *
     * @param hybridListener:webview与h5交互提供方法的对象
     * @param webViewClientLoadStateListener:网页加载状态回调
     * @param webChromeClientLoadStateListener:网页加载各种进度回调
     */
    public WebViewHelper(HybridListener hybridListener,
                         WebViewClientLoadStateListener webViewClientLoadStateListener,
                         WebChromeClientLoadStateListener webChromeClientLoadStateListener) {
        this.hybridListener = hybridListener;
        this.webViewClientLoadStateListener = webViewClientLoadStateListener;
        this.webChromeClientLoadStateListener = webChromeClientLoadStateListener;
    }

    /**
     * WebView的基础配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initConfig() {
        // The marker and the app version name are appended to the existing user agent. For
        // example, version 2.3.1 makes the string end in ";udstoreapp/2.3.1".
        String user_agent_key = ";udstoreapp/";
        if (null != webView) {
            WebSettings settings = webView.getSettings();
            settings.setUserAgentString(settings.getUserAgentString() + user_agent_key + AppUtils.getAppVersionName());
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(true);
            //支持本地存储
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            //设置文件编码
            settings.setDefaultTextEncodingName("utf-8");
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            //设置字体大小
            settings.setTextZoom(100);
            // 高于21的版本以兼容模式加载http和https混合的内容
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            //不阻止网络图片加载
            settings.setBlockNetworkImage(false);
        }

    }

    /**
     * 移除js接口并释放WebViewClient和WebChromeClient
     */
    public void clearAll() {
        if (null != webView) {
            // The name must match the one used in setWebView so that the same interface is
            // removed.
            webView.removeJavascriptInterface("control");
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
        }
        // Listener references are cleared on the clients as well as on the fields, so a client
        // still referenced elsewhere no longer calls back into the listeners.
        if (null != hybridWebViewClient) {
            hybridWebViewClient.setWebLoadStateListener(null);
            hybridWebViewClient = null;
        }
        if (null != hybridWebChromeClient) {
            hybridWebChromeClient.setWebChromeClientLoadStateListener(null);
            hybridWebChromeClient = null;
        }
    }

    /**
     * 初始化WebView
     */
    public void initWebView() {
        // Each call builds and attaches new client instances, so running it again replaces the
        // clients installed by an earlier call.
        initConfig();
        setWebView();
    }

    /**
     * 设置WebView
     *
     * @param webView
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * 设置WebView的js接口及客户端
     */
    @SuppressLint("JavascriptInterface")
    private void setWebView() {
        if (null != webView) {
            // Script in any page loaded in this view can reach the HybridListener's exposed
            // methods through the global object control.
            webView.addJavascriptInterface(hybridListener, "control");
            hybridWebViewClient = new HybridWebViewClient();
            hybridWebViewClient.setWebLoadStateListener(webViewClientLoadStateListener);
            webView.setWebViewClient(hybridWebViewClient);
            hybridWebChromeClient = new HybridWebChromeClient();
            hybridWebChromeClient.setWebChromeClientLoadStateListener(webChromeClientLoadStateListener);
            webView.setWebChromeClient(hybridWebChromeClient);
        }
    }

}
