/*
 * Keeps a process-wide pool of WebViews, each built on a MutableContextWrapper around the
 * application context, so screens can take a ready view instead of building one. preloadWebViews
 * fills the pool up to the configured count, obtainWebView hands out a pooled view that is not
 * attached anywhere, and recycleWebView clears and destroys a view, refilling the pool when that
 * view came from it. Every read and change of the list happens while holding the list's own lock.
 */
package com.pelronix.base.web.cache

import android.content.MutableContextWrapper
import android.webkit.WebView
import app.base.resources.BaseConfig
import com.blankj.utilcode.util.Utils
import java.util.LinkedList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object WebViewCache {
    private val cache = LinkedList<WebView>()

    /**
     * The view is returned but stays in the list, so a view counts as free only while it has no
     * parent. An attached view is skipped, and null comes back when the pool is empty or every
     * pooled view is attached.
     */
    fun obtainWebView(): WebView? {
        synchronized(cache) {
            cache.forEach { webView ->
                if (webView.parent == null) {
                    return webView
                }
            }
            return null
        }
    }


    fun preloadWebViews() {
        // Each call opens a new MainScope and creates the views in a coroutine on the main
        // dispatcher, so the fill happens after this call returns, not inside it.
        MainScope().launch {
            synchronized(cache) {
                if (cache.isEmpty()) {
                    for (i in 1..BaseConfig.getInstance().webViewCacheCount()) {
                        cache.add(WebView(MutableContextWrapper(Utils.getApp())))
                    }
                } else {
                    // Tops the pool up to the configured size. With a count of 3 and one view
                    // left, this adds 2.
                    if (cache.size < BaseConfig.getInstance().webViewCacheCount()) {
                        for (i in 1..BaseConfig.getInstance().webViewCacheCount() - cache.size) {
                            cache.add(WebView(MutableContextWrapper(Utils.getApp())))
                        }
                    }
                }
            }
        }
    }

    /**
     * 销毁WebView
     */
    fun recycleWebView(webView: WebView?) {
        synchronized(cache) {
            webView?.clearCache(true)
            webView?.clearHistory()
            webView?.removeAllViews()
            // A pooled view is removed, destroyed and a refill is started. A view that was never
            // pooled is destroyed directly.
            if (cache.contains(webView)) {
                webView?.clearCache(true)
                webView?.clearHistory()
                webView?.removeAllViews()
                cache.remove(webView)
                webView?.destroy()
                //漏出去之后立刻补充
                preloadWebViews()
            } else {
                webView?.destroy()
            }
        }
    }
}
