/*
 * Builds and removes the ongoing notification used while background location runs. On Android O
 * and later, a channel whose id is the package name is created before each build and deleted on
 * removal. On older versions, removal cancels every notification the app has posted. The title is
 * the application label, or an empty string if the label lookup fails.
 */
package com.obravik.lc_library.alive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import com.obravik.lc_library.R;

public class LcAliveNotificationUtil {

    /**
     * Passed together with buildNotification's result to the location client's
     * enableBackgroundLocation in LcKeepAliveService.
     */
    public static final int    NOTIFICATION_ID = 147258369;

    public static Notification buildNotification(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String packageName = context.getPackageName();
            // The channel id is the package name, so deleteNotification can delete the same
            // channel. Calling createNotificationChannel again with an existing id does not create
            // a duplicate.
            NotificationChannel channel = new NotificationChannel(packageName, "LcBackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            // The builder is tied to that channel id; on O and later, a notification must name a
            // channel to be shown.
            builder = new Notification.Builder(context, packageName);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(getAppName(context))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        return notification;
    }

    public static void deleteNotification(Context context) {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.deleteNotificationChannel(context.getPackageName());
            } else {
                // Before O there is no channel to delete, so every notification the app has posted
                // is cancelled, not just this one.
                manager.cancelAll();
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so a caller such as onDestroy continues
            // normally.
            e.printStackTrace();
        }
    }

    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is a literal string rather than a resource.
            // getString(0) then throws, which the catch below absorbs, leaving "".
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return appName;
    }
}
