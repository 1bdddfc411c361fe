/*
 * Adapts a compression result to the other callback shape of LuBanUtils.LuBanCallbackListener; a
 * null listener or null input does nothing.
 */
package com.obravik.common_library.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 鲁班压缩结果在两种回调之间转交：LuBanUtils 对单个文件只回调 onSuccess(File)，
 * 对多个文件只回调 onSuccess(List)；只处理其中一种结果的页面在另一种回调里调用这里，
 * 把压缩好的文件交给它处理的那一种。
 */
public class LuBanCompressHelper {

    /**
     * 单个压缩结果作为只有一项的列表交给 onSuccess(List)
     */
    public static void compressFile(LuBanUtils.LuBanCallbackListener listener, File file) {
        if (listener == null || file == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        listener.onSuccess(files);
    }

    /**
     * 多个压缩结果逐个交给 onSuccess(File)
     */
    public static void compressList(LuBanUtils.LuBanCallbackListener listener, List<File> files) {
        if (listener == null || files == null) {
            return;
        }
        // An empty list produces no callback. Otherwise onSuccess(File) runs once per file in list
        // order, null entries included.
        for (File file : files) {
            listener.onSuccess(file);
        }
    }
}
