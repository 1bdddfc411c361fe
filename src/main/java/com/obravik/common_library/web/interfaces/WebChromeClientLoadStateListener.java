package com.obravik.common_library.web.interfaces;

/**
 * @description 网页加载进度及文件选择的回调
 */
public interface WebChromeClientLoadStateListener {
    /**
     * 网页加载中
     */
    void webChromeClientIsLoading();

    /**
     * 网页加载完成
     */
    void webChromeClientLoadFinish();

    /**
     * 打开文件选择器
     */
    void openFileChooser();
}
