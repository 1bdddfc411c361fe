/*
 * Builds an Android color int from a hex color string, inserting a two-digit hex alpha after the
 * #, and falls back to fully transparent.
 */
package com.obravik.lc_library.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 动态修改必然是颜色
 */
public class ColorUtils {

    /**
     * @param color #333333
     * @param alpha 透明度
     * @return 返回颜色
     */
    public static int str2AlphaColor(String color, String alpha) {
        // Returned unchanged when alpha is empty or when parsing throws.
        int resultColor = Color.parseColor("#00000000");
        try {
            if (!TextUtils.isEmpty(alpha)) {
                // Alpha is padded to two digits, e.g. "5" with "#333333" gives "#05333333"; a
                // longer alpha is dropped, leaving the color as given.
                if (alpha.length() > 2) {
                    alpha = "";
                } else if (alpha.length() < 2) {
                    alpha = "0" + alpha;
                }
                //255 的十六进制是ff
                if (!TextUtils.isEmpty(color) && color.length() < 8) {
                    color = "#" + alpha + color.substring(1);
                }
                resultColor = Color.parseColor(color);
            }
        } catch (Exception e) {
        }
        return resultColor;
    }


}
