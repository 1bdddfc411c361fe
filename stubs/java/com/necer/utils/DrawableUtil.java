/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). Places a drawable at its own size around a centre.
 */
package com.necer.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableUtil {

    private DrawableUtil() {
    }

    public static Rect getDrawableBounds(int centerX, int centerY, Drawable drawable) {
        int w = Math.max(0, drawable.getIntrinsicWidth());
        int h = Math.max(0, drawable.getIntrinsicHeight());
        return new Rect(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2);
    }
}
