/*
 * Saves a bitmap as a JPEG into the shared image collection, and asks the system media scanner to
 * index a file already on disk. saveImageToGallery first creates a MediaStore row. It then writes
 * the compressed bytes through the stream opened on that row's URI, and reports success only when
 * both steps work.
 */
package com.obravik.common_library.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;

/**
 * 图片存入系统相册
 */
public class BitmapUtil {

    /**
     * 把图片以JPEG存入系统相册
     *
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The display name is the current time in milliseconds, so two saves in the same
        // millisecond get the same name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when the provider refuses the row, and that is reported as failure.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream after compress. A null stream or a false from
        // compress gives false, and quality 100 is the highest JPEG quality setting.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 通知系统相册收录已保存的文件
     */
    public static void upSystemAlbum(Context context, File file) {
        if (context == null || file == null) {
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
