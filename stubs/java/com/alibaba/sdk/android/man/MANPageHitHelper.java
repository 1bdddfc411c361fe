/*
 * Stand-in for Alibaba's mobile analytics (MAN) SDK's page-visit helper (not served by Maven
 * Central). Page visits go to the log only.
 */
package com.alibaba.sdk.android.man;

import android.app.Activity;
import android.util.Log;

public class MANPageHitHelper {
    private static final String TAG = "MANPageHitHelper";

    public void pageAppear(Activity activity) {
        Log.d(TAG, "appear " + activity.getClass().getSimpleName());
    }

    public void pageDisAppear(Activity activity) {
        Log.d(TAG, "disappear " + activity.getClass().getSimpleName());
    }
}
