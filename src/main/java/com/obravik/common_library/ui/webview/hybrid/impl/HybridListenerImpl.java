/*
 * Calls JavaScript functions in the WebView. Each callback forwards its entity to appCallJs under
 * a function of the same name, which builds a javascript: URL and loads it on the activity's UI
 * thread.
 */
package com.obravik.common_library.ui.webview.hybrid.impl;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.obravik.common_library.ui.webview.hybrid.HybridListener;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;

public class HybridListenerImpl implements HybridListener {

    private WebView webView;
    private Activity activity;

    public HybridListenerImpl(Activity activity, WebView webView) {
        this.webView = webView;
        this.activity = activity;
    }

    public void appCallJs(String function, Object data) {
        if (data == null) {
            runOnUiThread(() -> webView.loadUrl(String.format("javascript:%s()", function)));
            return;
        }
        // Strings and boxed numbers are inserted as they are, and other objects as fastjson JSON.
        // For example, 5 gives f(5) and a String abc gives f(abc), unquoted, so a String argument
        // must already be valid script.
        String value = data instanceof String || data instanceof Integer || data instanceof Float || data instanceof Double ? String.valueOf(data) : JSON.toJSONString(data);
        runOnUiThread(() -> webView.loadUrl(String.format("javascript:%s(%s)", function, value)));
    }

    @Override
    public void onSelectPhoto(HybridEntity entity) {
        appCallJs("onSelectPhoto", entity);
    }

    @Override
    public void onTakePhoto(HybridEntity entity) {
        appCallJs("onTakePhoto", entity);
    }

    @Override
    public void onHandleEvent(HybridEntity entity) {
        appCallJs("onHandleEvent", entity);
    }

    /**
     * WebView.loadUrl must run on the main thread, so appCallJs may be called from any thread.
     */
    public void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
