/*
 * Static helpers around XXPermissions and Android system services: they check whether GPS is on or
 * permissions are held, open settings screens, and request permissions. Requests from a fragment
 * go through its host activity. Any request that names storage or media reading is first rewritten
 * to the permission set for the running Android version, then handed to XXPermissions with an
 * interceptor carrying the tip text.
 */
package com.obravik.permission;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.obravik.permission.interceptor.PermissionInterceptor;
import com.obravik.permission.interfaces.IPermissionService;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {


    /**
     * 获取GPS是否开启
     */
    public static boolean getGpsStatus() {
        // Uses the application context from Utils, so no activity is needed; a missing location
        // service counts as GPS off.
        LocationManager locationManager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            return false;
        }
    }

    /**
     * 前往权限设置
     */
    public static void goPermissionSetting(Context context) {
        XXPermissions.startPermissionActivity(context);
    }

    /**
     * 去打开GPS
     */
    public static void goToOpenGps(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 判断权限是否全部授予
     */
    public static boolean hasPermission(Context context, List<String> permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * 判断权限是否全部授予
     */
    public static boolean hasPermission(Context context, String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * The listener is told only when all requested permissions were granted; a partial grant or a
     * denial produces no callback.
     */
    private static void notifySuccess(IPermissionService service, List list, boolean all) {
        if (all && service != null) {
            service.success();
        }
    }

    public static void requestPermission(Context context, String tips, IPermissionService listener, String... permissions) {
        // Arrays.asList gives a fixed-size list, which the list overload copies before removing
        // anything.
        requestPermission(context, tips, listener, Arrays.asList(permissions));
    }

    /**
     * 请求相关权限
     */
    public static void requestPermission(Context context, String tips, IPermissionService listener, List<String> permissions) {
        // A null or empty list returns at once, with no prompt and no listener call.
        if (permissions == null || permissions.isEmpty()) return;

        if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE")||permissions.contains("android.permission.READ_MEDIA_IMAGES")) {
            // Works on a copy, leaving the caller's list untouched, and removes every storage and
            // media variant first so the additions below never duplicate one.
            List<String> has_permissions = new ArrayList<String>(permissions);
            has_permissions.remove("android.permission.READ_EXTERNAL_STORAGE");
            has_permissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");
            has_permissions.remove("android.permission.READ_MEDIA_IMAGES");
            has_permissions.remove("android.permission.READ_MEDIA_VIDEO");
            has_permissions.remove("android.permission.READ_MEDIA_AUDIO");
            has_permissions.remove("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");

            // S_V2 is API 32, so API 33 and above get the three media-read permissions and older
            // versions get the external storage pair; for example, [CAMERA, READ_EXTERNAL_STORAGE]
            // on API 33 becomes [CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO].
            if (Build.VERSION.SDK_INT> Build.VERSION_CODES.S_V2){
                has_permissions.add("android.permission.READ_MEDIA_IMAGES");
                has_permissions.add("android.permission.READ_MEDIA_VIDEO");
                has_permissions.add("android.permission.READ_MEDIA_AUDIO");

            }else {
                has_permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                has_permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            permissions=has_permissions;
        }

        XXPermissions.with(context)
                .permission(permissions)
                .unchecked()
                .interceptor(new PermissionInterceptor(tips))
                .request((granted, all) -> notifySuccess(listener, granted, all));
    }

    public static void requestPermission(Fragment fragment, String tips, IPermissionService listener, String... permissions) {
        requestPermission(fragment, tips, listener, Arrays.asList(permissions));
    }

    public static void requestPermission(Fragment fragment, String tips, IPermissionService listener, List<String> permissions) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = fragment.requireActivity();
        requestPermission(activity, tips, listener, permissions);
    }


    public static void goPermissionSetting(Context context, List<String> permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }


}
