/*
 * Turns color strings into Android color ints. Any parse failure, and an empty alpha in
 * str2AlphaColor, gives 0, which is fully transparent.
 */
package com.obravik.home_module.ui.cityPatrolGong.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class FootPrintUtils {

    /**
     * 字符串转包含透明度的16进制颜色
     *
     * @param color #RRGGBB
     * @param alpha 两位16进制透明度
     */
    public static int str2AlphaColor(String color, String alpha) {
        // Fallback value, returned unchanged whenever parsing fails.
        int alphaColor = Color.parseColor("#00000000");
        try {
            if (TextUtils.isEmpty(alpha)) {
                return alphaColor;
            }
            //透明度数据要2位，超过两位则不带透明度
            if (alpha.length() > 2) {
                alpha = "";
            } else if (alpha.length() < 2) {
                alpha = "0" + alpha;
            }
            // Only a short color such as "#FF0000" gets the alpha inserted after '#': with alpha
            // "80" it becomes "#80FF0000". An eight-character or longer string is parsed as it
            // stands.
            if (!TextUtils.isEmpty(color) && color.length() < 8) {
                color = "#" + alpha + color.substring(1);
            }
            // Any exception from parsing is swallowed by the empty catch, leaving the transparent
            // fallback.
            alphaColor = Color.parseColor(color);
        } catch (Exception e) {

        }
        return alphaColor;
    }

    /**
     * Same transparent fallback as str2AlphaColor, with no alpha handling.
     */
    public static int str2Color(String color) {
        int alphaColor = Color.parseColor("#00000000");
        try {
            alphaColor = Color.parseColor(color);
        } catch (Exception e) {

        }
        return alphaColor;
    }
}
