/*
 * Converts dp to whole pixels by screen density, rounding to nearest: 40 dp at density 2.75 gives
 * 110.
 */
package com.obravik.common_library.widgets.amap.cluster;

import android.content.Context;

/**
 * 聚合工具
 */
public class ClusterUtils {

    /**
     * dp 转像素（聚合半径按屏幕密度换算）
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
