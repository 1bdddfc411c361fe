/*
 * Receives the captured preview image, or null when none could be taken.
 */
package com.obravik.common_library.widgets.camera.utils;

import android.graphics.Bitmap;

/**
 * 拍照结果：预览画面的图片，取不到时为null
 */
public interface CaptureListener {
    void takePictures(Bitmap bitmap);
}
