/*
 * Converts dp to px, rounding to nearest: 10dp at density 2.75 gives 27.5 + 0.5, which truncates
 * to 28.
 */
package com.obravik.photo.utils;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
