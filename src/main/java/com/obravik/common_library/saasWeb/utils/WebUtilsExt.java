package com.obravik.common_library.saasWeb.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Helpers of the SaaS web bridge: turning a call's "data" JSON into its bean, and naming the web
 * project a downloaded page belongs to.
 */
public final class WebUtilsExt {

    public static final WebUtilsExt INSTANCE = new WebUtilsExt();

    private WebUtilsExt() {
    }

    /**
     * The bean that the JSON text describes, or null when the text is empty or no JSON object.
     */
    public <T> T getTBean(String data, Class<T> clazz) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return JSON.parseObject(data, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The folder that holds the page: "http://host/app/project/index.html" gives "project".
     */
    public static String getProjectName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        List<String> segments = Uri.parse(url).getPathSegments();
        return segments.size() < 2 ? "" : segments.get(segments.size() - 2);
    }
}
