package com.obravik.network_library.request;

import java.io.File;

/**
 * 上传进度回调
 */
public interface RetrofitCallback<T> {

    /**
     * @param total    总字节数
     * @param progress 已写出的字节数
     */
    void onLoading(File file, long total, long progress);
}
