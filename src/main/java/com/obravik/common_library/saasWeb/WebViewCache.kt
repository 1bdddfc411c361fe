package com.obravik.common_library.saasWeb

import android.content.MutableContextWrapper
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.LinkedList

object WebViewCache {

    // 存储 WebView 的池
    private val webViewPool = LinkedList<WebView>()

    // 最大池大小
    private const val MAX_WEBVIEW_POOL_SIZE = 5

    // 获取一个可用的 WebView 实例
    fun getWebView(): WebView? {
        // Returns the first pooled view with no parent without removing it from the pool; null
        // when all are attached or the pool is empty.
        synchronized(webViewPool) {
            for (webView in webViewPool) {
                if (webView.parent == null) {
                    return webView
                }
            }
            // 如果池中没有可用的 WebView，则返回 null
            return null
        }
    }

    // 预先创建 WebView 实例填充池
    fun preloadWebViews() {
        // MainScope runs on the main thread, where WebView must be created; the call returns
        // before the pool is filled.
        MainScope().launch {
            synchronized(webViewPool) {
                if (webViewPool.isEmpty()) {
                    // 初始化池为空时，填充池
                    for (i in 1..MAX_WEBVIEW_POOL_SIZE) {
                        webViewPool.add(WebView(MutableContextWrapper(Utils.getApp())))
                    }
                } else if (webViewPool.size < MAX_WEBVIEW_POOL_SIZE) {
                    // 如果池中已有部分WebView实例，仅填充不足数量
                    val neededInstances = MAX_WEBVIEW_POOL_SIZE - webViewPool.size
                    // Tops the pool up to the maximum, e.g. 3 present adds 2.
                    for (i in 1..neededInstances) {
                        webViewPool.add(WebView(MutableContextWrapper(Utils.getApp())))
                    }
                }
            }
        }
    }

    // 释放 WebView 实例，并重新填充池
    fun recycleWebView(webView: WebView) {
        synchronized(webViewPool) {
            // Pooled views are cleared, removed, destroyed, and a refill is queued; views not in the
            // pool are destroyed directly.
            if (webViewPool.contains(webView)) {
                webView.clearHistory()
                webView.removeAllViews()
                // 清理缓存
                webView.clearCache(true)
                // 从列表中移除该 WebView 实例
                webViewPool.remove(webView)
                webView.destroy()
                // 重新填充池
                preloadWebViews()
            } else {
                // 不在池中，销毁实例
                webView.destroy()
            }
        }
    }
}
