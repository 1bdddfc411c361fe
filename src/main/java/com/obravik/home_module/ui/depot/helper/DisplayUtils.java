/*
 * Converts dp to pixels with the display density.
 */
package com.obravik.home_module.ui.depot.helper;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds the result: 3dp at density 1.5 gives 4.5 + 0.5, which casts to 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
