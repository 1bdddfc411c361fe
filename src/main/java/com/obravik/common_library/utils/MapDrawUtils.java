/*
 * Turns coordinate data received as string lists or JSON into AMap LatLng objects, and builds a
 * colour from separate colour and alpha strings. The JSON helpers parse with Gson and then reuse
 * list2Latlng and lists2ListLatlng. Every path therefore applies the same longitude-first order
 * and drops points with non-positive coordinates.
 */
package com.obravik.common_library.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MapDrawUtils {
    /**
     * Expects longitude at index 0 and latitude at index 1, e.g. ["116.4","39.9"] gives
     * LatLng(39.9, 116.4). A list shorter than two, or a coordinate that is zero or negative,
     * gives null. A non-numeric string throws NumberFormatException.
     */
    public static LatLng list2Latlng(List<String> data) {
        LatLng latLng = null;
        if (CollectionUtils.size(data) > 1) {
            double longitude = Double.parseDouble(StrUtil.getDefaultValue(data.get(0), "0"));
            double latitude = Double.parseDouble(StrUtil.getDefaultValue(data.get(1), "0"));
            if (latitude > 0 && longitude > 0) {
                latLng = new LatLng(latitude, longitude);
            }
        }
        return latLng;

    }

    /**
     * Never returns null; pairs that are too short or that list2Latlng rejects are skipped.
     */
    public static List<LatLng> lists2ListLatlng(List<List<String>> data) {
        List<LatLng> latLngs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(data)) {
            LatLng item;
            for (List<String> latlngs : data) {
                if (CollectionUtils.size(latlngs) > 1) {
                    item = list2Latlng(latlngs);
                    if (item != null) {
                        latLngs.add(item);
                    }
                }
            }
        }
        return latLngs;
    }

    /**
     * A one-digit alpha is padded with a leading 0 and an alpha longer than two is blanked, e.g.
     * color "#FF0000" with alpha "8" becomes "#08FF0000". A colour of eight or more characters is
     * parsed unchanged. An empty alpha or any parse failure leaves the result fully transparent.
     */
    public static int str2AlphaColor(String color, String alpha) {
        int rlt = Color.parseColor("#00000000");
        try {
            if (!TextUtils.isEmpty(alpha)) {
                if (alpha.length() > 2) {
                    alpha = "";
                } else if (alpha.length() < 2) {
                    alpha = "0" + alpha;
                }
                rlt = Color.parseColor(!TextUtils.isEmpty(color) && color.length() < 8 ? "#" + alpha + color.substring(1) : color);
            }
        } catch (Exception ignore) {
            rlt = Color.parseColor("#00000000");
        }
        return rlt;
    }

    public static LatLng str2LatLng(String data) {
        LatLng latLng = null;
        if (!TextUtils.isEmpty(data)) {
            List<String> aLatlng = GsonUtils.fromJson(data, new TypeToken<List<String>>() {
            }.getType());
            latLng = list2Latlng(aLatlng);
        }
        return latLng;
    }

    public static List<LatLng> str2LatLngs(String data) {
        List<LatLng> latLngs = new ArrayList<>();
        // An empty string gives an empty list rather than null.
        if (!TextUtils.isEmpty(data)) {
            List<List<String>> aLatlngs = GsonUtils.fromJson(data, new TypeToken<List<List<String>>>() {
            }.getType());
            latLngs = lists2ListLatlng(aLatlngs);
        }
        return latLngs;
    }
}
