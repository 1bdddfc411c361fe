/*
 * Presenters report results through showResult or showError and obtain a LoadingDialog through one
 * of the getDialog overloads, which take either a cancel flag or a message.
 */
package com.obravik.base_library.base.mvp.view;

import com.obravik.base_library.widgets.dialog.LoadingDialog;

/**
 * MVP中View的基础接口：Presenter通过它拿到加载框并回传请求结果
 */
public interface IBaseView {

    /**
     * 请求成功的结果
     */
    void showResult(Object result);

    /**
     * 请求成功的结果，tag区分是哪个请求
     */
    void showResult(Object result, String tag);

    /**
     * 请求失败
     */
    void showError(String error);

    LoadingDialog getDialog();

    LoadingDialog getDialog(boolean isCancel);

    LoadingDialog getDialog(String message);
}
