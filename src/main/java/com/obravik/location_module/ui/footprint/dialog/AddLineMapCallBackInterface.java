/*
 * Three no-argument callbacks that a dialog uses to report taking a photo, picking a photo and
 * closing.
 */
package com.obravik.location_module.ui.footprint.dialog;

/**
 * 足迹添加弹框的回调：拍照、选照片、弹框关闭
 */
public interface AddLineMapCallBackInterface {

    void takePhoto();

    void selectPhoto();

    void releaseDialog();
}
