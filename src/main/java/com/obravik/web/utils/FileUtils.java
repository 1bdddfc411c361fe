package com.obravik.web.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Names taken from H5 page and resource addresses, for the files/htmlCache/<project> cache.
 */
public class FileUtils {

    /**
     * 从url中获取文件名称，如：http://host/demo/js/app.js 得到 app.js
     */
    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * H5 项目名：地址路径的第一段，页面与它的 js/css 同属一个项目，如 http://host/demo/index.html 与
     * http://host/demo/js/app.js 都得到 demo；没有路径时为空串。
     */
    public static String getH5ProjectName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        List<String> segments = Uri.parse(url).getPathSegments();
        return segments == null || segments.size() < 2 ? "" : segments.get(0);
    }
}
