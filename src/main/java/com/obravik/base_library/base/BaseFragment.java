package com.obravik.base_library.base;

import com.obravik.base_library.base.mvp.presenter.IPresenter;

/**
 * 业务Fragment的基类，生命周期与加载框都由 BaseFragments 提供
 */
public abstract class BaseFragment<P extends IPresenter> extends BaseFragments<P> {
}
