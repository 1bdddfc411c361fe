package com.obravik.base_library.base.mvp.presenter;

import com.obravik.base_library.base.mvp.view.IBaseView;

/**
 * MVP中Presenter的基础接口
 */
public interface IPresenter<V extends IBaseView> {

    /**
     * 绑定View
     */
    void attachView(V view);

    /**
     * 解绑View
     */
    void detachView();
}
