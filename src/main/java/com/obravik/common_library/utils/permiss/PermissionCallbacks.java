/*
 * Static hooks that take an IPermissionService but currently do nothing.
 */
package com.obravik.common_library.utils.permiss;

public abstract class PermissionCallbacks {
    public static void notifySuccessful(IPermissionService services) {
    }

    public static void notifySettingUp(IPermissionService services) {
    }
}
