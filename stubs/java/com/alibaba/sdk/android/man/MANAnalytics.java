/*
 * Stand-in for Alibaba's mobile analytics (MAN) SDK's analytics object (not served by Maven
 * Central). Reports go to the log only.
 */
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class MANAnalytics {
    private static final String TAG = "MANAnalytics";

    public void init(Application application, Context context, String appKey, String appSecret) {
    }

    public void setAppVersion(String version) {
        Log.d(TAG, "app version " + version);
    }

    public void updateUserAccount(String userNick, String userId) {
        Log.d(TAG, "user account " + userNick + " " + userId);
    }

    public void userRegister(String userNick) {
        Log.d(TAG, "user register " + userNick);
    }
}
