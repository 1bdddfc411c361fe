/*
 * Hosts a WebView page for seal use. It loads the URL passed in the "URL" extra, or a fixed home
 * page when that extra is absent, with JavaScript, DOM storage and a seal SDK's JavaScript bridge
 * enabled. Main-frame load failures and JavaScript alerts both appear as SDK theme dialogs. The
 * toolbar back button posts events -1150, -1151 and -1173 before finishing, which lets
 * SealProActivity refresh its counts. System back walks the web history first.
 */
package com.obravik.home_module.ui.process.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.ui.QYSH5Seal_JSFunction;
import com.lorsalia.sdk.wedgit.dialog.QYSThemeDialog;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;

public class  WebviewSealUseActivity extends AppCompatActivity {

    /**
     * Fallback page used when the launching intent carries no URL extra.
     */
    public static final String QYS_HomePageDomain = "https://privapp.qiyuesuo.me/";
    private WebView mWebView;
    private String contentUrl = QYS_HomePageDomain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_seal_use);
        String urlurl = getIntent().getStringExtra("URL");
        MLog.e("urlurlurl==" + urlurl);
        // Only a null extra falls back to the home page; an empty string is loaded as given.
        contentUrl = urlurl == null ? QYS_HomePageDomain : urlurl;
        mWebView = findViewById(R.id.webview);
        initData();
        findViewById(R.id.qiyuesuo_default_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced so a double tap cannot post the events twice.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // notify listeners before closing the page
                    EventBusUtils.post(-1150, "");
                    EventBusUtils.post(-1151, "");
                    EventBusUtils.post(-1173, "");

                    finish();
                }

            }
        });
    }

    private void initData() {
        // The SDK is initialised and its bridge registered on this WebView before the page is
        // loaded.
        QYSManager.init(this);
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        QYSH5Seal_JSFunction.getInstance().registJSFunction(this, mWebView);
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.getTitle();
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures are ignored; only a main-frame failure shows the retry
                // dialog.
                if (!request.isForMainFrame()) {
                    return;
                }
                QYSThemeDialog dialog = new QYSThemeDialog.Builder().setTitle(getString(R.string.notice)).setMessage("网页加载失败，请重试！").setNeutralButton("确定", null).setCancelable(true).build();
                dialog.show(getSupportFragmentManager(), getClass().getName());
            }
        };
        mWebView.setWebViewClient(mWebViewClient);
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                QYSThemeDialog dialog = new QYSThemeDialog.Builder().setTitle(getString(R.string.notice)).setMessage(message).setNeutralButton("确定", null).setCancelable(true).build();
                dialog.show(getSupportFragmentManager(), getClass().getName());
                // The alert is confirmed at once rather than when the dialog closes, so page
                // script resumes immediately while the dialog stays on screen.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        };
        mWebView.setWebChromeClient(mWebChromeClient);


        mWebView.loadUrl(contentUrl);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the page only when request code 9527 comes back with RESULT_OK; other results
        // are ignored.
        if (requestCode == 9527 && resultCode == RESULT_OK) {
            if (mWebView != null) {
                mWebView.reload();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy, and about:blank is loaded to
            // stop the current page; the field is then nulled so later null checks skip it.
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.freeMemory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Steps back through web history while any exists. With none left the activity closes
        // without posting the events that the toolbar back button sends.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
