/*
 * Drives a screen's WebView by tracking whether the main page failed, swapping between the web
 * layout and an error layout, and sending payment links to external apps. The error callbacks set
 * a shared error flag and record the failing view and URL. onPageFinished then calls updateStatus,
 * which hides the progress bar and shows one layout based on that flag. A tap on the error layout
 * clears the flag and reloads the recorded URL, so the next finish shows the page and posts the
 * load-finished event.
 */
package com.obravik.common_library.ui.webview.hybrid;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;

import com.alipay.sdk.util.H5PayResultModel;

public class HybridWebViewClient extends WebViewClient {
    private Activity activity;
    private ViewGroup webViewLayout;
    private ViewGroup errorLayout;
    private ProgressBar webViewProgressBar;
    private String TAG = getClass().getSimpleName();
    /**
     * Set by either error callback and cleared only by a tap on the error layout; while it stays
     * true, each later page finish keeps the error layout shown.
     */
    private boolean isError;
    /**
     * Kept with failedUrl so loadUrl can retry; both stay null until a main-frame error is
     * recorded.
     */
    private WebView failedView;
    private String failedUrl;

    public HybridWebViewClient(Activity activity, ViewGroup webViewLayout, ViewGroup errorLayout, ProgressBar webViewProgressBar) {
        this.activity = activity;
        this.webViewLayout = webViewLayout;
        this.errorLayout = errorLayout;
        this.webViewProgressBar = webViewProgressBar;
    }

    /**
     * Returns true when an installed app took the ACTION_VIEW intent, and false when none exists,
     * which from shouldOverrideUrlLoading lets the WebView try the URL itself.
     */
    private boolean awakenThirdApp(Activity activity, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the page that failed again (the error view's tap).
     */
    public void loadUrl() {
        if (failedView != null) {
            failedView.loadUrl(failedUrl);
        }
    }

    private void updateStatus() {
        MLog.e("HybridWebViewClient", "加载状态:::" + isError);
        if (webViewProgressBar != null) {
            webViewProgressBar.setVisibility(View.GONE);
        }
        if (isError) {
            if (webViewLayout != null) {
                webViewLayout.setVisibility(View.GONE);
            }
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
                // Set again on each failed finish, replacing the previous listener; clearing the
                // flag before reloading lets the following onPageFinished take the success branch.
                errorLayout.setOnClickListener(view -> {
                    isError = false;
                    loadUrl();
                });
            }
        } else {
            if (webViewLayout != null) {
                webViewLayout.setVisibility(View.VISIBLE);
            }
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
            MLog.e(TAG, "==========发送加载完毕的事件======");
            // event code: web page finished loading
            EventBusUtils.post(-1210);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for failed loads too, so both outcomes are rendered here.
        updateStatus();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // On API 23 and up, the default WebResourceRequest overload forwards main-frame errors to
        // this method, so returning here keeps each error from being handled twice.
        super.onReceivedError(view, errorCode, description, failingUrl);
        // from API 23 on, the WebResourceRequest overload handles errors
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (webViewLayout != null) {
            webViewLayout.setVisibility(View.GONE);
        }
        if (webViewProgressBar != null) {
            webViewProgressBar.setVisibility(View.GONE);
        }
        isError = true;
        failedView = view;
        failedUrl = failingUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin://wap/pay")) {
            return awakenThirdApp(activity, url);
        }
        PayTask task = new PayTask(activity);
        // The Alipay SDK returns true when it takes over the URL as an H5 payment, and reports the
        // outcome later through the callback.
        boolean isInterceptUrl = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                // 支付宝 H5 分支 支付结果
                final String url = result.getReturnUrl();
                if (!TextUtils.isEmpty(url)) {
                    // WebView must be driven from the main thread, so the load of the return URL
                    // is posted there.
                    getActivity(HybridWebViewClient.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.loadUrl(url);
                        }
                    });
                }
            }
        });
        if (isInterceptUrl) {
            return true;
        }
        // Wallet scheme links go to the installed app, and any other URL returns false and loads
        // in the WebView.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            return awakenThirdApp(activity, url);
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Sub-resource errors are ignored, so a failed asset does not replace the whole page;
        // updateStatus hides the progress bar at finish.
        if (request.isForMainFrame()) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
            if (webViewLayout != null) {
                webViewLayout.setVisibility(View.GONE);
            }
            isError = true;
            failedView = view;
            failedUrl = request.getUrl().toString();
        }
    }

    public static Activity getActivity(HybridWebViewClient hybridWebViewClient){
        return hybridWebViewClient.activity;
    }
}
