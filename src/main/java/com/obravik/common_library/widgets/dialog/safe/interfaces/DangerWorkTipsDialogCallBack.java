/*
 * Callback with one method, invoked when the danger work tips dialog is confirmed.
 */
package com.obravik.common_library.widgets.dialog.safe.interfaces;

/**
 * 危险作业提示框点了确定
 */
public interface DangerWorkTipsDialogCallBack {
    void confirmClick();
}
