// Stand-in for AndroidPicker's unit helpers (cn.qqtheme.framework, not on a public Maven
// registry). Only the members the app calls.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    /** dp to pixels on this screen, rounded. */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
