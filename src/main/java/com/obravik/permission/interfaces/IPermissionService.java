package com.obravik.permission.interfaces;

/**
 * Called by PermissionUtil.requestPermission once every requested permission is granted.
 */
public interface IPermissionService {
    void success();
}
