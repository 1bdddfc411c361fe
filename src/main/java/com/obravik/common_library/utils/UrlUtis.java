/*
 * Converts between a query string and a map, and appends a query to a URL. No percent-encoding or
 * decoding is done anywhere, so keys and values pass through exactly as given.
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网址参数：查询串与Map互转，给网址拼上参数
 */
public class UrlUtis {

    /**
     * "a=1&b=2" 转为 {a=1, b=2}；没有"="的项值为空文本
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map getUrlParams(String query) {
        Map map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        // Empty pieces, such as the one in "a=1&&b=2", are skipped. A repeated key keeps its last
        // value, and the map keeps the order in which keys first appear.
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            // Only the first '=' splits, so "a=b=c" gives key a with value "b=c", and "=1" gives
            // an empty key.
            int index = pair.indexOf('=');
            if (index < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return map;
    }

    /**
     * {a=1, b=2} 转为 "a=1&b=2"；null 值拼为空文本
     */
    public static String getUrlParamsByMap(Map<String, ?> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // The separator goes before every entry but the first, and entries follow the map's
            // own iteration order.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return builder.toString();
    }

    public static String map2String(Map<String, Object> map) {
        return getUrlParamsByMap(map);
    }

    public static String mapString2String(Map<String, String> map) {
        return getUrlParamsByMap(map);
    }

    /**
     * 网址拼上参数：网址已有"?"时用"&"连接，否则用"?"
     */
    public static String urlAndPublic(String url, String params) {
        if (TextUtils.isEmpty(params)) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        if (url.contains("?")) {
            // With "b=2", "page?a=1" gives "page?a=1&b=2", "page?" gives "page?b=2", and "page"
            // alone gives "page?b=2".
            return url.endsWith("?") || url.endsWith("&") ? url + params : url + "&" + params;
        }
        return url + "?" + params;
    }
}
