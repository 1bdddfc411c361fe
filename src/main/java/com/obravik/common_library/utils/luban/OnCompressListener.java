/*
 * Per-image callbacks from launch: onStart first, then exactly one of onSuccess or onError.
 */
package com.obravik.common_library.utils.luban;

import java.io.File;

/**
 * 异步压缩（launch）的回调，在主线程回调，每张图片一次
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
