/*
 * Writes bitmaps into shared media storage and rotates them. Each insert method gets a fresh Uri
 * from FileUtils, in Pictures or DCIM. saveBitmap2Uri then compresses the bitmap into that Uri as
 * JPEG at quality 100 and asks FileUtils to refresh the gallery. The insert methods print any
 * exception and return whatever Uri they had by then.
 */
package com.obravik.photo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * 保存Bitmap到Pictures目录下的Uri
     */
    public static Uri insertPicturesImage(Context context, Bitmap bitmap) {
        Uri uri = null;
        try {
            uri = FileUtils.createPicUri(context);
            // If this write throws, the Uri created above is still returned, so a non-null result
            // does not prove the image was stored.
            saveBitmap2Uri(context, bitmap, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 保存Bitmap到DCIM目录下的Uri
     */
    public static Uri insertCameraImage(Context context, Bitmap bitmap) {
        Uri uri = null;
        try {
            uri = FileUtils.createCameraUri(context);
            saveBitmap2Uri(context, bitmap, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 旋转bitmap
     */
    public static Bitmap rotateImageView(int angle, final Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // The angle is in degrees, and createBitmap applies the matrix to the full source
        // rectangle. For example, 90 applied to a 400x300 bitmap yields a 300x400 result.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source bitmap is recycled here unless it is itself returned, so callers must keep only the returned bitmap.
        if (resizedBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * 将Bitmap写入到指定Uri中
     */

    public static Uri saveBitmap2Uri(Context context, Bitmap bitmap, Uri uri) throws FileNotFoundException {
        // If the Uri cannot be opened, FileNotFoundException reaches the caller before anything is
        // written. The gallery refresh below runs only after the stream has been closed.
        OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileUtils.refreshGallery(context, uri);
        return uri;
    }
}
