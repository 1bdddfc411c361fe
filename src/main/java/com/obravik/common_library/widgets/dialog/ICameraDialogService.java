/*
 * Callback carrying the value chosen in a camera settings dialog, typed as Object.
 */
package com.obravik.common_library.widgets.dialog;

/**
 * 相机设置框选定的值（单个选项或选项列表）
 */
public interface ICameraDialogService {
    void getValue(Object o);
}
