/*
 * Serves .css, .js and .ico requests from a local cache folder derived from the request URL. When
 * the cached file exists, it returns a WebResourceResponse over that file. When the file is
 * missing, getFileForName deletes one older file whose name shares its prefix, starts a download
 * into that folder and returns null, so that request gets no local response. Any other extension,
 * or an empty path, also yields null.
 */
package com.obravik.common_library.web;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.web.utils.DownLoadUtils;
import com.obravik.common_library.web.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class URLResourceManager {
    /**
     * Created lazily on the first getInstance call and then held in this static field.
     */
    private static URLResourceManager instance;

    public static URLResourceManager getInstance() {
        if (instance == null) {
            instance = new URLResourceManager();
        }
        return instance;
    }


    /**
     * 匹配文件末尾加唯一串
     *
     * @param path
     */
    public File getFileForName(String path, String dir) {
        // A missing or empty folder returns null without downloading, which is why
        // getWebResourceResponse creates the folder first.
        if (TextUtils.isEmpty(dir) || !new File(dir).exists()) {
            return null;
        }
        // The cache key is the name FileUtils.getNameFromUrl gives for the full URL, so a URL with
        // a changed name misses the cache and triggers the refresh below.
        String name = FileUtils.getNameFromUrl(path);
        String filePath = dir + File.separator + name;
        File file = new File(filePath);
        if (file.exists()) {
            MLog.e("===直接从文件夹返回了===" + name);
            return file;
        }
        //不存在删除旧文件下载最新文件
        String prefixName = name.substring(0, name.indexOf("."));
        // The prefix is the cached name up to its first dot, so app.v2.js gives app. The first
        // file listFiles returns whose name contains app is treated as the stale copy, and only
        // that one is deleted.
        File[] files = new File(dir).listFiles();
        if (files != null && files.length > 0) {
            File oldFile = null;
            for (File file1 : files) {
                if (file1.getName().contains(prefixName)) {
                    oldFile = file1;
                    break;
                }
            }
            if (oldFile != null && oldFile.exists()) {
                oldFile.delete();
            }
        }
        // The method returns null right after this call, so only a later call can find the
        // downloaded file on disk.
        DownLoadUtils.INSTANCE.download(path, dir, 0, false);
        return null;
    }

    public WebResourceResponse getWebResourceResponse(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file;
        FileInputStream fis = null;
        WebResourceResponse response = null;
        if (path.endsWith(".css") || path.endsWith(".js")) {
            // cssPath drops the last segment and the next line drops one more. The folder is then
            // getFilePath for the name of the shorter path, plus the name of the longer one, so
            // for a URL ending in a/b/c.js both the a and b parts shape the folder.
            String cssPath = path.substring(0, path.lastIndexOf("/"));
            String cssDir = FileUtils.getNameFromUrl(cssPath);
            // Taking an index from cssPath is valid on path because cssPath is a prefix of path.
            String jsDir = FileUtils.getNameFromUrl(path.substring(0, cssPath.lastIndexOf("/")));
            cssDir = FileUtils.getFilePath(Utils.getApp(), jsDir) + File.separator + cssDir;
            // Created here because getFileForName refuses a missing folder.
            if (!new File(cssDir).exists()) {
                new File(cssDir).mkdirs();
            }
            file = getFileForName(path, cssDir);
            if (file != null && file.exists()) {
                try {
                    fis = new FileInputStream(file);
                    String mimeType;
                    // Only .js gets the JavaScript type; every other file reaching this branch
                    // ended in .css.
                    if (file.toString().endsWith(".js")) {
                        mimeType = "application/x-javascript";
                    } else {
                        mimeType = "text/css";
                    }

                    // The open stream is handed to the WebResourceResponse, and the WebView reads
                    // the file content from it.
                    response = new WebResourceResponse(mimeType, "UTF-8", fis);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (path.endsWith(".ico")) {
            // Unlike .css and .js, this folder is built from the URL's single parent path segment,
            // placed under FileUtils.getFilePath.
            String dirPath = path.substring(0, path.lastIndexOf("/"));
            String dir = FileUtils.getFilePath(Utils.getApp(), FileUtils.getNameFromUrl(dirPath));
            if (!new File(dir).exists()) {
                new File(dir).mkdirs();
            }
            file = getFileForName(path, dir);
            if (file != null && file.exists()) {
                try {
                    fis = new FileInputStream(file);
                    // Icons are returned as image/png regardless of their actual format.
                    response = new WebResourceResponse("image/png", "UTF-8", fis);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when no cached file was found or the stream could not be opened.
        return response;
    }

}
