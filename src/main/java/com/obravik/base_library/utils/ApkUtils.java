/*
 * Opens the system package installer for an APK file that is already on disk.
 */
package com.obravik.base_library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * 安装包工具
 */
public class ApkUtils {

    /**
     * 打开系统安装界面安装下载好的apk
     *
     * @param path apk的本地路径
     */
    public static void installAction(Context context, String path) {
        // A null context, a null path or a missing file all end the call without starting
        // anything; only the missing file writes a log line.
        if (context == null || path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            MLog.e("ApkUtils", "安装包不存在:", path);
            return;
        }
        // UriUtils builds a Uri for the file. The read-permission flag lets the installer open it,
        // and NEW_TASK lets a non-activity context start the activity.
        Uri uri = UriUtils.file2Uri(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
