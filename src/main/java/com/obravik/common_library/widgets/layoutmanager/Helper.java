/*
 * A singleton whose one check throws IllegalArgumentException for any maximum count below 1.
 */
package com.obravik.common_library.widgets.layoutmanager;

public final class Helper {
    public static final Helper INSTANCE = new Helper();

    public final void checkMaxCount(int maxCount) {
        if (maxCount < 1) {
            throw new IllegalArgumentException("maxLine = " + maxCount + " must > 1");
        }
    }

    private Helper() {
    }
}
