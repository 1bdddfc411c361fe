/*
 * Throttles clicks app-wide through one static timestamp shared by every caller, so a click on one
 * button can block a click on another within 500 ms.
 */
package com.obravik.common_library.utils;

/**
 * 防止重复点击：距上一次放行的点击不足 MIN_CLICK_DELAY_TIME 的点击视为重复点击
 */
public class NoDoubleClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    /**
     * 是否重复点击；不是重复点击时记下本次点击的时间
     */
    public static synchronized boolean isDoubleClick() {
        long curClickTime = System.currentTimeMillis();
        // Rejected clicks do not move lastClickTime. Clicks at 0, 300 and 600 ms therefore pass,
        // fail and pass, because 600 is measured from 0.
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    public static boolean isNotDoubleClick() {
        return !isDoubleClick();
    }
}
