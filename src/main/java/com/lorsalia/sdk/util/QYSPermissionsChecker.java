/*
 * Answers permission questions for one activity. checkLacksPermissions walks the five-entry list
 * and stops at the first permission not granted. The two Below23 checks test writing storage and
 * fine location alone. hasAllPermissionsGranted reads the results array of a permission request.
 */
package com.lorsalia.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Checks the permissions the Bluetooth seal screen needs: camera, storage and location.
 */
public class QYSPermissionsChecker {
    /**
     * Public, so it can also be passed as the array of a runtime request.
     */
    public final String[] requierPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final Activity mActivity;

    public QYSPermissionsChecker(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Runtime permissions apply only when both the device and the app's target are API 23 or
     * later; an app targeting lower gets its permissions at install.
     */
    public boolean isSdkTarget23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mActivity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }

    /**
     * Whether any of the needed permissions is missing.
     */
    public boolean checkLacksPermissions() {
        for (String permission : requierPermissions) {
            if (lacks(permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean permissionCheckWriteStorageBelow23() {
        return !lacks(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean permissionCheckLocationeBelow23() {
        return !lacks(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * An empty results array counts as all granted.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * ContextCompat gives the same answer on every API level.
     */
    private boolean lacks(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
