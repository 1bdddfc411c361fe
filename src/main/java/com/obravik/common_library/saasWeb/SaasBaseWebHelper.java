/*
 * Wires a WebView for hybrid pages. The Builder collects the view, its host activity or fragment,
 * the clients, the JS bridge object and the listeners. The constructor fills any missing client or
 * bridge with a default, binds them, configures WebSettings and installs everything on the view.
 * After that, appCallJs sends calls to the page through the bridge, loadUrl opens a page, and
 * destroy detaches the listeners and the bridge.
 */
package com.obravik.common_library.saasWeb;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.obravik.common_library.saasWeb.bridge.SaasBaseReceiveImpl;
import com.obravik.common_library.saasWeb.client.SaasBaseWebChromeClient;
import com.obravik.common_library.saasWeb.client.SaasBaseWebViewClient;
import com.obravik.common_library.saasWeb.listener.SaasBaseUiListener;
import com.obravik.common_library.saasWeb.resource.SaasBaseResourceManager;

public class SaasBaseWebHelper {
    /**
     * These public fields hold the final objects after defaults are filled in, which are not
     * always the ones the builder was given.
     */
    public FragmentActivity activity;
    public Fragment fragment;
    private String javascriptInterfaceName;
    public WebView webView;
    public SaasBaseWebViewClient baseWebViewClient;
    public SaasBaseWebChromeClient baseWebChromeClient;
    public SaasBaseReceiveImpl baseReceiveImpl;
    public SaasBaseUiListener baseUiListener;
    public SaasBaseResourceManager baseResourceManager;

    public SaasBaseWebHelper(Builder builder) {
        super();
        this.javascriptInterfaceName = builder.javascriptInterfaceName;
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        this.webView = builder.webView;
        this.baseUiListener = builder.baseUiListener;
        this.baseWebViewClient = builder.webViewClient;
        this.baseResourceManager = builder.baseResourceManager;
        // Only a default client gets the UI listener and resource manager bound here; a client
        // passed to the builder is used as given, so whoever created it must bind it.
        if (this.baseWebViewClient == null) {
            this.baseWebViewClient = new SaasBaseWebViewClient();
            this.baseWebViewClient.bindParams(baseUiListener, baseResourceManager);
        }
        this.baseWebChromeClient = builder.webChromeClient;
        // The same rule holds for the chrome client: only the default one receives the UI listener
        // here.
        if (this.baseWebChromeClient == null) {
            this.baseWebChromeClient = new SaasBaseWebChromeClient();
            this.baseWebChromeClient.setUiListener(baseUiListener);
        }
        this.baseReceiveImpl = builder.receiveImpl;
        if (this.baseReceiveImpl == null) {
            this.baseReceiveImpl = new SaasBaseReceiveImpl();
        }
        // The fragment wins when both are set; the activity is bound only when no fragment was
        // given, even if that activity is null.
        if (this.fragment == null) {
            baseReceiveImpl.bindParams(activity, webView);
        } else {
            baseReceiveImpl.bindParams(fragment, webView);
        }
        // Without a UI listener, the bridge is left with no listener bound.
        if (baseUiListener != null) {
            baseReceiveImpl.bindListener(baseUiListener);
        }
        // Settings are applied before the bridge and clients are installed; both steps do nothing
        // when no WebView was set.
        initConfig();
        setWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initConfig() {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            String oldUserAgent = webSettings.getUserAgentString();
            // The existing user agent gains ";udstoreapp/" followed by the app's version name, so
            // every request from this view carries the app version.
            String newUserAgent = oldUserAgent + ";udstoreapp/" + AppUtils.getAppVersionName();
            webSettings.setUserAgentString(newUserAgent);
            webSettings.setAllowFileAccess(true);// 设置安全性
            webSettings.setJavaScriptEnabled(true);// 支持js
            webSettings.setDomStorageEnabled(true);// 支持缓存
            webSettings.setDefaultTextEncodingName("utf-8");// 设置编码
            // Plain file access stays on, but pages loaded from file URLs cannot read other files
            // or cross-origin content.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setTextZoom(100);// 防止字体变大
            // Every load skips the HTTP cache, while DOM storage stays available.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 缓存模式
            webSettings.setDatabaseEnabled(false);// 关闭推荐使用的 API。
            // The check is strict, so API 21 itself keeps the WebView's default mixed-content
            // behaviour; only newer versions get compatibility mode.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 兼容不能访问HTTP网页的问题
            }
            webSettings.setBlockNetworkImage(false);// 获取资源，不进行限制
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setWebView() {
        if (webView != null && baseReceiveImpl != null) {
            // Page scripts reach the bridge under the builder's interface name, so that name must
            // match the object the pages call.
            webView.addJavascriptInterface(baseReceiveImpl, javascriptInterfaceName);// 注入全局对象
            webView.setWebViewClient(baseWebViewClient);
            webView.setWebChromeClient(baseWebChromeClient);
        }
    }

    /**
     * Does nothing when the bridge field is null; the constructor always sets it, creating a
     * default bridge when none was given.
     */
    public void appCallJs(String methodName, Object params) {
        if (baseReceiveImpl != null) {
            baseReceiveImpl.appCallJs(methodName, params);
        }
    }

    /**
     * Clears the listeners held by both clients and destroys the bridge; the WebView itself is
     * left untouched by this method.
     */
    public void destroy() {
        if (baseWebViewClient != null) {
            baseWebViewClient.bindParams(null, null);
        }
        if (baseWebChromeClient != null) {
            baseWebChromeClient.setUiListener(null);
        }
        if (baseReceiveImpl != null) {
            baseReceiveImpl.destroy();
        }
    }

    /**
     * A null or empty URL, or a missing WebView, is ignored without any error.
     */
    public void loadUrl(String toUrl) {
        if (!TextUtils.isEmpty(toUrl) && webView != null) {
            webView.loadUrl(toUrl);
        }
    }

    /**
     * Every setter is optional and returns the builder for chaining; build hands the builder to
     * the constructor, where all defaults and binding happen.
     */
    public static class Builder {
        private FragmentActivity activity;
        private Fragment fragment;

        private String javascriptInterfaceName;
        private WebView webView;
        private SaasBaseWebViewClient webViewClient;
        private SaasBaseWebChromeClient webChromeClient;
        private SaasBaseReceiveImpl receiveImpl;
        private SaasBaseUiListener baseUiListener;
        private SaasBaseResourceManager baseResourceManager;

        public SaasBaseWebHelper build() {
            return new SaasBaseWebHelper(this);
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setJavascriptInterfaceName(String javascriptInterfaceName) {
            this.javascriptInterfaceName = javascriptInterfaceName;
            return this;
        }

        public Builder setReceiveImpl(SaasBaseReceiveImpl receiveImpl) {
            this.receiveImpl = receiveImpl;
            return this;
        }

        public Builder setResourceManager(SaasBaseResourceManager baseResourceManager) {
            this.baseResourceManager = baseResourceManager;
            return this;
        }

        public Builder setUiListener(SaasBaseUiListener baseUiListener) {
            this.baseUiListener = baseUiListener;
            return this;
        }

        public Builder setWebChromeClient(SaasBaseWebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setWebViewClient(SaasBaseWebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

    }

}
