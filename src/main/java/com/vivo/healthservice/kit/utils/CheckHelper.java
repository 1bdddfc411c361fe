/*
 * Static argument checks that throw on bad input, plus a null-or-empty list test and a test of a
 * device data id against reserved characters.
 */
package com.vivo.healthservice.kit.utils;

import android.text.TextUtils;

import java.util.List;

public final class CheckHelper {

    public static void checkArgument(final boolean isValid,
                                     final Object errorMessage) {

        if (isValid) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static boolean checkListNullOrEmpty(List list) {
        if (null == list || list.isEmpty()) {
            return true;
        }

        return false;
    }

    public static void checkNotNull(final Object reference, final String errorMessage) {

        // An empty String counts as missing too, so "" also throws NullPointerException with
        // errorMessage.
        if (null == reference) {
            throw new NullPointerException(errorMessage);
        }
        if ((reference instanceof String)) {
            if (TextUtils.isEmpty((String) reference)) {
                throw new NullPointerException(errorMessage);
            }
        }
    }

    public static boolean isDevDataIdInValid(String devDataId) {
        // A null or empty id is reported as not invalid. Any id containing "*", "#" or "%" is
        // invalid, so "a#1" returns true.
        if (TextUtils.isEmpty(devDataId)) {
            return false;
        }
        if (devDataId.contains("*")
                || devDataId.contains("#")
                || devDataId.contains("%")) {
            return true;
        } else {
            return false;
        }
    }
}
