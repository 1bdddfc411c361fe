/*
 * Three-outcome listener for a permission request: granted, sent to settings, or denied.
 */
package com.obravik.common_library.utils.permiss;

public interface IPermissionServiceUtil {
    void onGranted();
    void onSetting();
    void onDenied();
}
