/*
 * Turns a Bitmap into a Base64 JPEG string for the hybrid bridge. It first scales the bitmap to
 * 800 pixels wide through scaleBitmap, which resizes with a Matrix. When a new bitmap is produced,
 * scaleBitmap recycles the source, so a caller's bitmap must not be used after either method.
 */
package com.obravik.common_library.ui.webview.hybrid;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HybridUtils {

    /**
     * 图片转Base64字符串
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(final Bitmap bitmap) {
        String result = null;
        if (bitmap == null) return result;
        // 按比例缩放到宽度为800，如果宽度为900，高度为600，缩放后高度为 800*600/900 = 533
        float scale = (float) (800) / bitmap.getWidth();
        // Widths under 800 are enlarged; for example, 400x300 becomes 800x600.
        Bitmap bm = scaleBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
        ByteArrayOutputStream baos = null;
        try {
            if (bm != null) {
                baos = new ByteArrayOutputStream();
                // 缩放之后，再压缩质量
                bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (bm != null && bm.isRecycled()) {
            bm.recycle();
        }
        return result;
    }

    /**
     * 缩放图片
     *
     * @param src       要缩放的bitmap
     * @param newWidth  新宽度
     * @param newHeight 新高度
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        if (src == null) {
            return null;
        }
        final int height = src.getHeight();
        final int width = src.getWidth();


        // 计算缩放比例
        float scaleW = ((float) newWidth) / width;
        float scaleH = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Separate x and y factors allow a change of aspect ratio. Filtering is off in
        // createBitmap, so pixels are sampled without smoothing.
        matrix.postScale(scaleW, scaleH);
        // 得到新的图片
        Bitmap bm = Bitmap.createBitmap(src, 0, 0, width, height, matrix, false);

        // When createBitmap hands back the source itself, as for an unscaled immutable bitmap, the
        // source is not recycled.
        if (bm != src && !src.isRecycled()) {
            src.recycle();
        }
        return bm;
    }
}
