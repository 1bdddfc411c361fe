/*
 * Builds display values for asset inventory screens: a map of label text and colours for a check
 * status code, and short titles that join up to three optional parts with a separator. Each joiner
 * adds a separator after every non-empty leading part and then strips one trailing separator, so
 * empty or null parts leave no stray separator behind.
 */
package com.obravik.message_module.ui.assetInventory.utils;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.obravik.message_module.R;

import java.util.HashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class AssetInventoryUtils {
    /**
     * Returns a raw map with the keys "text" (String), "textColor" and "bgColor" (Integer colour
     * values). Codes "2" to "5" each set their own label and colours; any other code keeps an
     * empty label and the default resource colours. The status must be non-null, because a switch
     * on a null String throws NullPointerException.
     */
    public static Map getAssetInventoryCheckStatus(String status) {
        Map map = new HashMap();
        int textColor = ContextCompat.getColor(Utils.getApp(), R.color.base_white);
        int backgroundColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_C5C5C5);
        String text = "";
        switch (status) {
            case "2":
                text = "未开始";
                textColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF5306);
                // Colour strings are parsed as #AARRGGBB, so the leading 20 here and in the next
                // two cases makes the background translucent. The last case uses an opaque
                // six-digit colour instead.
                backgroundColor = Color.parseColor("#20FF5306");
                break;
            case "3":
                text = "进行中";
                textColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_75D126);
                backgroundColor = Color.parseColor("#2075D126");
                break;
            case "4":
                text = "审批中";
                textColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF8F06);
                backgroundColor = Color.parseColor("#20FF8F06");
                break;
            case "5":
                text = "已结束";
                textColor = ContextCompat.getColor(Utils.getApp(), R.color.base_color_8A9399);
                backgroundColor = Color.parseColor("#EFF1F2");
                break;
            default:
                break;
        }
        map.put("text", text);
        map.put("textColor", textColor);
        map.put("bgColor", backgroundColor);
        return map;
    }

    /**
     * Joins the parts with "/": ("A1", "Pump") gives "A1/Pump", ("A1", null) builds "A1/" and
     * returns "A1", and two empty parts give "". A txt50 that itself ends in "/" also loses that
     * slash.
     */
    public static String getTitle(String anln1, String txt50) {
        StringBuilder str = new StringBuilder("");
        if (!TextUtils.isEmpty(anln1)) {
            str.append(anln1);
            str.append("/");
        }
        if (!TextUtils.isEmpty(txt50)) {
            str.append(txt50);
        }
        String result = str.toString();
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    /**
     * Follows the same scheme as getTitle but uses "-": ("C1", "") becomes "C1-" and then "C1". A
     * carName that ends in "-" loses that dash too.
     */
    public static String getCarTitle(String carCode, String carName) {
        StringBuilder str = new StringBuilder("");
        if (!TextUtils.isEmpty(carCode)) {
            str.append(carCode);
            str.append("-");
        }
        if (!TextUtils.isEmpty(carName)) {
            str.append(carName);
        }
        String result = str.toString();
        if (result.endsWith("-")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
    public static String getMessage(@Nullable String carType, @Nullable String carNum, @Nullable String pathNum) {
        String autoCode = "";
        String consNum = "";
        String zxnum = "";
        if (!TextUtils.isEmpty(carType)) {
            autoCode = carType + "/";
        }
        if (!TextUtils.isEmpty(carNum)) {
            consNum = carNum + "/";
        }
        if (!TextUtils.isEmpty(pathNum)) {
            zxnum = pathNum;
        }
        // ("T", "5", null) gives "T/5/", which is trimmed to "T/5". ("T", null, "P") gives "T/P",
        // because a missing middle part adds no slash.
        String result = autoCode + consNum + zxnum;
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
