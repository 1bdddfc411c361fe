/*
 * Cuts the largest centered region with a 4:3 width-to-height ratio out of a bitmap.
 */
package com.obravik.lc_library.utils;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class BitmapUtil {

    /**
     * 从中间裁出宽高比 4:3 的图（小程序分享卡片用）。总是返回新的 Bitmap，原图不受影响，
     * 调用方可以放心回收返回值。
     */
    public static Bitmap centerCrop4To3(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Starts from the full width. A 1000x1000 image gives 1000x750, cropped from y=125.
        // Integer division rounds down.
        int cropHeight = width * 3 / 4;
        if (cropHeight > height) {
            // 图偏宽：高度用满，按高度算宽度
            cropHeight = height;
            cropWidth = height * 4 / 3;
        }
        // When the whole image is already the region, a copy is made, falling back to ARGB_8888 if
        // the source has no config.
        if (cropWidth == width && cropHeight == height) {
            return source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        // For a wide image of 1600x900, the crop is 1200x900 taken from x=200, y=0.
        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;
        return Bitmap.createBitmap(source, x, y, cropWidth, cropHeight);
    }
}
