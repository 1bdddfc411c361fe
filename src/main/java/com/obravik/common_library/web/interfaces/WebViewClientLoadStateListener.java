package com.obravik.common_library.web.interfaces;

/**
 * @description 网页加载状态的回调
 */
public interface WebViewClientLoadStateListener {
    /**
     * 网页加载中
     */
    void webViewClientIsLoading();

    /**
     * 网页加载完成
     */
    void webViewClientLoadFinish();

    /**
     * 网页加载出错
     */
    void webViewClientLoadError();
}
