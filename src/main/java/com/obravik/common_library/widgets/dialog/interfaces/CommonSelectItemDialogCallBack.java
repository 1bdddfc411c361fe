/*
 * Generic callback that receives the single item a selection dialog picked.
 */
package com.obravik.common_library.widgets.dialog.interfaces;

/**
 * 选择框选中的那一项
 */
public interface CommonSelectItemDialogCallBack<T> {
    void selectOnItemCallBack(T obj);
}
