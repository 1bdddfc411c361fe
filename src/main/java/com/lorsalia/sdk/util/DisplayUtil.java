/*
 * Converts density-independent pixels to whole screen pixels.
 */
package com.lorsalia.sdk.util;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds, so 3 dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
