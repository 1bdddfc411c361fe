/*
 * Generic callback that receives the chosen work type and the entered text together.
 */
package com.obravik.common_library.widgets.dialog.safe.interfaces;

/**
 * 危险作业申请框确定：选中的作业类型和填写的内容
 */
public interface DangerWorkDialogCallBack<T> {
    void getResult(T t, String value);
}
