package com.lorsalia.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class QYSBitmapUtils {

    private QYSBitmapUtils() {
    }

    /**
     * Decodes the image scaled down by a power of two so that it is no smaller than reqWidth by
     * reqHeight; null when the file cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
