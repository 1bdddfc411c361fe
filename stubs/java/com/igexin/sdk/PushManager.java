/*
 * Stand-in for the GeTui push SDK's PushManager (com.getui:gtsdk is not served by Maven Central).
 * No push server can be reached here: initialising connects nothing; the
 * notification calls use the platform's own notification settings.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** No push server can be reached: there is no connection to prepare. */
    public void preInit(Context context) {
    }

    /** No push server can be reached: no client id is ever handed out. */
    public void initialize(Context context) {
    }

    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user turns this app's notifications on. */
    public void openNotification(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
