/*
 * Callback for selection dialogs: getValue must be implemented, and onClickPosition defaults to
 * doing nothing.
 */
package com.obravik.common_library.widgets.dialog;

public interface IDialogService {
    default void onClickPosition(int position) {
    }

    /**
     * 选择框给出的值（如拍照图片的保存路径）
     */
    void getValue(String value);
}
