/*
 * Stand-in for the string helper of Alibaba's crash reporting (AliHA) SDK's REST part (not served
 * by Maven Central): the one member LuBanUtils calls.
 */
package com.alibaba.sdk.android.tbrest.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
