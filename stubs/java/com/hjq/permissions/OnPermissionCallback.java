// Stand-in for the XXPermissions library (com.hjq.permissions, not on a public Maven registry):
// the result of a permission request. onGranted gets the granted ones and whether that is all of
// them; onDenied gets the refused ones and whether the user asked never to be asked again.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
