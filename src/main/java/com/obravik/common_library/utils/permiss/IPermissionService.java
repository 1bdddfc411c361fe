/*
 * Callback contract for a permission request: grant notification plus an optional settings hook.
 */
package com.obravik.common_library.utils.permiss;

public interface IPermissionService {
    void Successful();

    /**
     * 跳设置页
     */
    default void settingUp() {
    }

}
