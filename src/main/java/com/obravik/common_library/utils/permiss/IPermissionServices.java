/*
 * Extends IPermissionService with two more callbacks, settingUp and Successful, for implementers
 * to handle.
 */
package com.obravik.common_library.utils.permiss;

public interface IPermissionServices extends IPermissionService {
    void settingUp();
    void Successful();
}
