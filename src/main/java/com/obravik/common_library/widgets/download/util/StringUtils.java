/*
 * Helper that reduces a download URL to the base used by DownloadUtil.
 */
package com.obravik.common_library.widgets.download.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 下载地址工具
 */
public class StringUtils {

    /**
     * 地址的主机部分，如 "http://a.com:8080/x/y.apk" 得到 "http://a.com:8080/"；不能解析时原样返回
     */
    public static String getHostName(String url) {
        // A null or empty url is returned unchanged rather than parsed.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Relative input such as "files/x.apk" has no scheme or host, so it comes back unchanged.
        if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return url;
        }
        String port = uri.getPort() > 0 ? ":" + uri.getPort() : "";
        return uri.getScheme() + "://" + uri.getHost() + port + "/";
    }
}
