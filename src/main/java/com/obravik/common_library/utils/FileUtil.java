/*
 * File helpers for an Android app: deleting a file and notifying the media scanner, wrapping image
 * files as multipart upload parts, naming a timestamped PNG in the cache directory, clearing
 * cached image folders, and building a FileProvider content Uri. All methods are static and
 * independent; file2Parts simply applies file2Part to each file.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.photo.model.MediaScannerConnectionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @describe FileUtil 文件地址工具类
 */
public class FileUtil {

    public static void delete(Context context, String filePath) {
        try {
            FileUtils.delete(filePath);
            // The rescan after deletion lets the media store drop the removed entry; failures in
            // either step are only printed, so callers never learn of them.
            MediaScannerConnectionUtils.refresh(context, new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MultipartBody.Part file2Part(File file) {
        String fileName = file.getName();
        // 无扩展名的文件补上 .jpeg
        if (!TextUtils.isEmpty(fileName) && !fileName.contains(".") && !fileName.endsWith(".jpg")
                && !fileName.endsWith(".jpeg") && !fileName.endsWith(".png")) {
            // Any name containing a dot is kept as is, so "IMG_01" becomes "IMG_01.jpeg" while
            // "a.gif" stays unchanged.
            fileName = fileName + ".jpeg";
        }
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "photourl",
                fileName,
                RequestBody.create(MediaType.parse("image/*"), file)
        );

        return body;
    }

    public static List<MultipartBody.Part> file2Parts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(file2Part(file));
        }
        return parts;
    }

    /**
     * 缓存目录下以当前时间命名的输出文件
     */
    public static File outPutFile() {
        // The name has one-second precision, so two calls within the same second return the same
        // path.
        File outPutFile = new File(com.obravik.photo.utils.FileUtils.createCacheDirectory(), new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())) + ".png");
        return outPutFile;
    }

    public static void removeFile() {
        /*
         *   压缩后图片删除
         */
        String luBanPath = com.obravik.photo.utils.FileUtils.getLuBanPath();
        if (FileUtils.isDir(luBanPath)) {
            FileUtils.deleteFilesInDir(luBanPath);
        }


        String downLoadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + Utils.getApp().getPackageName() + File.separator + "Download" + File.separator;
        /*
          Download 文件夹删除
         */
        if (FileUtils.isDir(downLoadPath)) {
            long fileLastModified = FileUtils.getFileLastModified(downLoadPath);
            // Integer division gives whole days since the directory itself was modified: 16.5 days
            // yields 16 and clears it, 15.9 days yields 15 and keeps it.
            long millisByNow = (System.currentTimeMillis() - fileLastModified) / TimeConstants.DAY;
            if (millisByNow > 15) {
                FileUtils.deleteFilesInDir(downLoadPath);
            }
        }


        /*
          Pictures 文件夹删除
         */

        String picturePath = Utils.getApp().getApplicationContext().getExternalCacheDir() + "/Pictures";
        // Unlike Download, the compression and Pictures folders are emptied whenever they exist.
        if (FileUtils.isDir(picturePath)) {
            FileUtils.deleteFilesInDir(picturePath);
        }

    }

    /**
     * 鲁班压缩图片的保存目录
     */
    public static String getLubanPath() {
        return com.obravik.photo.utils.FileUtils.getLuBanPath();
    }

    /**
     * 交给相机等其他应用写入的文件地址（经本应用的 FileProvider，authority 为 包名.fileprovider）
     */
    public static Uri getUriForFile(Context context, File file) {
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
