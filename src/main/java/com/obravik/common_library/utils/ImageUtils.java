/*
 * Helpers for camera and gallery images: reading EXIF rotation, rotating or mirroring bitmaps,
 * compressing a bitmap to a file, copying a file into the DCIM Camera folder and announcing it to
 * the media store, and turning relative image paths into host URLs. getBitmapDegree supplies an
 * angle that the rotate methods apply through a Matrix. saveToAlbum copies first and only then
 * calls insertMediaPic, which tries a media scan and falls back to a MediaStore insert plus a scan
 * broadcast. Failures come back as false or an empty string, and save and saveBitmaps also show a
 * toast.
 */
package com.obravik.common_library.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.photo.model.MediaScannerConnectionUtils;

import toast.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    /**
     * Resolved once, when the class loads: the public DCIM directory followed by "Camera".
     */
    private static final String GALLERY_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera";

    /**
     * 获取图片旋转的度数
     */
    public static int getBitmapDegree(String imagePath) {
        // Maps the EXIF orientation tag to 0, 90, 180 or 270. Any other value, including a missing
        // tag (read as ORIENTATION_NORMAL), gives 0. An unreadable file also returns 0 after its
        // IOException is printed.
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
            int ori = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return digree;
    }

    /**
     * Copies the picture file at path into the camera album and tells the media store of it.
     */
    public static boolean saveToAlbum(Context context, String path) {
        // Prefixing the current millis gives each copy its own name, e.g. "photo.jpg" becomes
        // "<millis>_photo.jpg". The && short-circuits, so the media store is told only after a
        // successful copy.
        File dest = new File(GALLERY_PATH, System.currentTimeMillis() + "_" + new File(path).getName());
        return FileUtils.copy(new File(path), dest) && insertMediaPic(context, dest.getAbsolutePath());
    }

    /**
     * @param fullPath 参数为图片的全路径名， 包括后缀.
     */
    public static boolean insertMediaPic(Context context, String fullPath) {
        // An empty path returns false without any scan.
        if (TextUtils.isEmpty(fullPath)) return false;

        File f = new File(fullPath);
        boolean flag = true;

        try {
            List<String> paths = new ArrayList<>();
            paths.add(fullPath);
            // Both the file and the Camera folder are passed to the scanner helper.
            paths.add(GALLERY_PATH);
            MediaScannerConnectionUtils.refresh(context, paths);
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback runs only if the scanner helper threw. It registers the file under
            // EXTERNAL_CONTENT_URI with a fixed JPEG MIME type and broadcasts a scan request for
            // its file URI. The method returns false only when this fallback throws as well.
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
                context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                context.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://" + f.getAbsolutePath())));
            } catch (Exception e2) {
                e2.printStackTrace();
                flag = false;
            }
        }
        return flag;
    }

    private static boolean isEmptyBitmap(Bitmap src) {
        // A null or zero-sized bitmap counts as empty; save checks this before touching the file.
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * 旋转照片
     */
    public static Bitmap rotaingImageView(int degrees, Bitmap logoBitmap) {
        // Produces a rotated, filtered copy and leaves the source for the caller to recycle.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
    }

    /**
     * 旋转bitmap
     */
    /**
     * Rotates a camera frame by degrees, mirrored left to right for the front camera; with recycle
     * the source is recycled when a new bitmap was made.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean isFrontCamera, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (isFrontCamera) {
            // Scaling x by -1 after the rotation mirrors the rotated frame left to right.
            matrix.postScale(-1, 1);
        }
        Bitmap bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Bitmap.createBitmap can return the source itself when nothing changes, so recycling is
        // skipped then to keep the returned bitmap usable.
        if (recycle && bitmap != bitmapNew) bitmap.recycle();
        return bitmapNew;
    }

    /**
     * Unlike the four-argument overload, this always recycles the source once a new bitmap is
     * made, so callers must not reuse the bitmap they passed in.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap bitmapNew = null;
        try {
            bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }
        // On OutOfMemoryError the unrotated source is returned, and the identity check below keeps
        // it from being recycled.
        if (bitmapNew == null) {
            bitmapNew = bitmap;
        }
        if (bitmap != bitmapNew) bitmap.recycle();
        return bitmapNew;
    }

    /**
     * Save the bitmap.
     *
     * @param bitmap         The source of bitmap.
     * @param compressFormat compressFormat
     * @param quality     quality
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean save(
            Bitmap bitmap,
            File file,
            Bitmap.CompressFormat compressFormat,
            int quality,
            boolean isRecycle
    ) {
        // These checks run before the file is touched, so an empty or recycled bitmap leaves any
        // existing file in place.
        if (isEmptyBitmap(bitmap)) {
            ToastUtils.show("Bitmap为空，请联系管理员！");
            return false;
        }
        if (bitmap.isRecycled()) {
            ToastUtils.show("bitmap被回收，请联系管理员！");
            return false;
        }
        // Any existing file at this path is deleted and recreated before writing.
        if (!FileUtils.createFileByDeleteOldFile(file)) {
            Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
            ToastUtils.show("创建删除" + file + "失败,请联系管理员！");
            return false;
        }
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // compress returns false when encoding fails. quality is ignored by lossless formats
            // such as PNG.
            ret = bitmap.compress(compressFormat, quality, os);
            // Recycling happens only after compress, so the bitmap stays valid while it is
            // encoded.
            if (isRecycle && !bitmap.isRecycled()) bitmap.recycle();
            return ret;
        } catch (IOException e) {
            ToastUtils.show("图片保存异常：" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing the buffered stream flushes its remaining bytes to the file. A close failure
            // is toasted, but the ret already computed is still returned.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    ToastUtils.show("图片保存异常：" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    public static String saveBitmaps(Bitmap bitmap) {
        // Defaults isCamera to true.
        return saveBitmaps(bitmap, true);
    }

    public static String urlPath(String url) {
        // Any string not beginning with "http" gets Consts.HOST prepended, e.g. "/upload/a.jpg"
        // becomes Consts.HOST + "/upload/a.jpg".
        String img = StrUtil.getDefaultValue(url);
        if (!img.startsWith("http")) {
            img = Consts.HOST + img;
        }
        return img;
    }

    public static String saveBitmaps(Bitmap bitmap, boolean isCamera) {
        // "" is returned both when no URI was produced (with a toast) and when the URI does not
        // resolve to an existing file, so callers must treat "" as failure.
        Uri uri = com.obravik.photo.utils.FileUtils.saveBitmap2CameraUri(Utils.getApp(), bitmap, isCamera);
        MLog.e("TAG", "uri：" + uri);
        if (uri == null) {
            ToastUtils.show("图片生成失败,请检查存储是否不够或者是权限没有被允许");
            return "";
        } else {
            File file = UriUtils.uri2File(uri);
            if (file != null && file.exists()) {
                return com.obravik.photo.utils.FileUtils.fileOrUri2Path(file, uri);
            }
        }
        return "";
    }
}
