package com.lorsalia.sdk.config;

import android.content.Context;

import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.retrofit.QYSRetrofitRouter;
import com.lorsalia.sdk.ui.QYSPassBackHelper;

/**
 * Starts the seal SDK and keeps its settings: the user's unique id (with which failed seal photos
 * are kept for a later upload) and the exit reminder shown on the seal screen.
 */
public final class QYSManager {
    private static String sUniqueId;
    private static String sExpiredRemindTime = "";

    private QYSManager() {
    }

    /**
     * Sets up the request router, then uploads the photos kept from earlier failed uploads.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        QYSRouter.setInstance(new QYSRetrofitRouter(appContext));
        if (sUniqueId != null) {
            QYSPassBackHelper.getInstance().uploadKeptPhotos(appContext);
        }
    }

    public static String getUniqueId() {
        return sUniqueId;
    }

    public static void setUniqueId(String uniqueId) {
        sUniqueId = uniqueId;
    }

    public static String getsExpiredRemindTime() {
        return sExpiredRemindTime;
    }

    public static void setsExpiredRemindTime(String expiredRemindTime) {
        sExpiredRemindTime = expiredRemindTime;
    }
}
