/*
 * Asks the Android media scanner to index files so they show up in the media library. The File and
 * List overloads turn each entry into a path and pass it to the String varargs version, giving one
 * scan request per entry.
 */
package com.obravik.photo.model;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.List;

/**
 * 用来刷新媒体库的节点信息。
 */
public class MediaScannerConnectionUtils {

    public static void refresh(Context context, File... files) {
        for (File file : files) {
            refresh(context, file.getAbsolutePath());
        }
    }

    public static void refresh(Context context, List<String> paths) {
        for (String path : paths) {
            refresh(context, path);
        }
    }

    /**
     * 刷新媒体库，将指定路径的文件扫描存入媒体库中
     */
    public static void refresh(Context context, String... paths) {
        // The null mime types and null callback leave type detection to the scanner, and the
        // caller gets no completion notice.
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths,
                null, null);
    }
}
