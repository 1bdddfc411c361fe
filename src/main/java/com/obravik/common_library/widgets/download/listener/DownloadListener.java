/*
 * Callbacks for one download; only onFinish must be implemented, while onStart, onProgress and
 * onFailure default to doing nothing, so callers implement only what they use.
 */
package com.obravik.common_library.widgets.download.listener;

/**
 * 下载进度回调（在下载线程上回调）
 */
public interface DownloadListener {
    default void onStart() {
    }

    /**
     * @param currentProgress 0~100
     */
    default void onProgress(int currentProgress) {
    }

    /**
     * @param path 下载完成的本地文件路径
     */
    void onFinish(String path);

    default void onFailure(String errorInfo) {
    }
}
