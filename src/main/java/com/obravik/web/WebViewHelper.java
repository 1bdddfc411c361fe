/*
 * Sets up a WebView for a hybrid H5 page and later tears it down again. The Builder collects the
 * activity, WebView, listeners and optional pre-built clients and bridge; the constructor makes a
 * default for each of those three left null, applies WebSettings, then attaches the bridge and
 * clients. loadUrl records a project name derived from the URL before loading it, and destroy
 * unhooks the listeners, destroys the WebView and drops that recorded project from
 * DownCacheManager.
 */
package com.obravik.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.obravik.web.bridge.ReceiveImpl;
import com.obravik.web.client.HybridWebChromeClient;
import com.obravik.web.client.HybridWebViewClient;
import com.obravik.web.listener.DownInterface;
import com.obravik.web.listener.UiListener;
import com.obravik.web.manager.DownCacheManager;
import com.obravik.web.utils.FileUtils;

public class WebViewHelper {
    private String TAG = getClass().getSimpleName();
    private FragmentActivity activity;
    private String javascriptInterfaceName;//h5调native的方法名

    private HybridWebChromeClient hybridWebChromeClient;
    private HybridWebViewClient hybridWebViewClient;
    private ReceiveImpl receiveImpl;

    private UiListener uiListener;
    private DownInterface downInterface;

    private WebView webView;
    private String projectName;//当前h5的项目名【用于控制下载监听的】

    public WebViewHelper(Builder builder) {
        javascriptInterfaceName = builder.javascriptInterfaceName;
        activity = builder.activity;
        webView = builder.webView;

        uiListener = builder.uiListener;
        downInterface = builder.downInterface;

        // A client passed to the Builder is used as given; bindParams runs only on the default
        // one, so a supplied client keeps whatever listeners it already had.
        hybridWebViewClient = builder.webViewClient;
        if (hybridWebViewClient == null) {
            hybridWebViewClient = new HybridWebViewClient();
            hybridWebViewClient.bindParams(uiListener, downInterface);
        }

        hybridWebChromeClient = builder.webChromeClient;
        if (hybridWebChromeClient == null) {
            hybridWebChromeClient = new HybridWebChromeClient();
            hybridWebChromeClient.setUiListener(uiListener);
        }
        // The default bridge is bound to the activity, WebView and listener present at build time;
        // a supplied bridge is not rebound here.
        receiveImpl = builder.receiveImpl;
        if (receiveImpl == null) {
            receiveImpl = new ReceiveImpl();
            receiveImpl.bindParams(activity, webView, uiListener);
        }
        // Settings are applied before the bridge and clients are attached; both steps are skipped
        // when no WebView was given.
        initConfig();
        setWebView();
    }

    /**
     * 初始化webView的WebSettings配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initConfig() {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            //添加一个请求头标识
            webSettings.setUserAgentString(webSettings.getUserAgentString() + ";udstoreapp/" + AppUtils.getAppVersionName());
            webSettings.setAllowFileAccess(true);// 设置可以访问文件
            webSettings.setJavaScriptEnabled(true); // 设置启用JavaScript
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setTextZoom(100);

            // The strict greater-than test applies this only from API 22 on; compatibility mode
            // lets an HTTPS page load some HTTP subresources such as images.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            //是否禁止网络图片
            webSettings.setBlockNetworkImage(false);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setWebView() {
        // From the next page load on, page script can call the bridge's annotated methods as
        // window.<javascriptInterfaceName>.method(...).
        if (webView != null && receiveImpl != null) {
            webView.addJavascriptInterface(receiveImpl, javascriptInterfaceName);
            webView.setWebViewClient(hybridWebViewClient);
            webView.setWebChromeClient(hybridWebChromeClient);
            Log.e(TAG, "=====setWebView=====");
        }
    }

    public void appCallJs(String action, Object data) {
        if (receiveImpl != null) {
            receiveImpl.appCallJs(action, data);
        }
    }

    /**
     * Listeners are cleared from both clients first, then the WebView is paused, unhooked from the
     * bridge, emptied and destroyed, and only then is the bridge released; the WebView must not be
     * used afterwards.
     */
    public void destroy() {
        if (hybridWebViewClient != null) {
            hybridWebViewClient.bindParams(null, null);
        }
        if (hybridWebChromeClient != null) {
            hybridWebChromeClient.setUiListener(null);
        }

        if (webView != null) {
            webView.onPause();
            webView.removeJavascriptInterface(javascriptInterfaceName);
            webView.removeAllViews();
            webView.destroy();
        }

        if (receiveImpl != null) {
            receiveImpl.destroy();
        }
        // Uses the name recorded by the last loadUrl; it is still null if no non-empty URL was
        // ever loaded.
        DownCacheManager.getInstance().removeProjectFromName(projectName);
    }

    /**
     * A null or empty URL, or a missing WebView, leaves both the page and projectName unchanged.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            projectName = FileUtils.getH5ProjectName(url);
            webView.loadUrl(url);
        }
    }

    /**
     * Every setter is optional and returns the Builder for chaining; unset fields stay null, and
     * the constructor fills in defaults only for the two clients and the bridge.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String javascriptInterfaceName;
        private HybridWebViewClient webViewClient;
        private HybridWebChromeClient webChromeClient;
        private ReceiveImpl receiveImpl;
        private WebView webView;
        private UiListener uiListener;
        private DownInterface downInterface;

        public WebViewHelper build() {
            return new WebViewHelper(this);
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDownInterface(DownInterface downInterface) {
            this.downInterface = downInterface;
            return this;
        }

        public Builder setJavascriptInterfaceName(String javascriptInterfaceName) {
            this.javascriptInterfaceName = javascriptInterfaceName;
            return this;
        }

        public Builder setReceiveImpl(ReceiveImpl receiveImpl) {
            this.receiveImpl = receiveImpl;
            return this;
        }

        public Builder setUiListener(UiListener uiListener) {
            this.uiListener = uiListener;
            return this;
        }

        public Builder setWebChromeClient(HybridWebChromeClient hybridWebChromeClient) {
            this.webChromeClient = hybridWebChromeClient;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setWebViewClient(HybridWebViewClient hybridWebViewClient) {
            this.webViewClient = hybridWebViewClient;
            return this;
        }
    }
}
