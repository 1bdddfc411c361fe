/*
 * Gives each MVP activity a presenter for its whole lifetime. The presenter is created and
 * attached before BaseActivity's own setup runs, and detached after BaseActivity's teardown.
 */
package com.obravik.base_library.base;

import android.os.Bundle;

import com.obravik.base_library.base.mvp.presenter.IPresenter;

/**
 * MVP界面基类：在 BaseActivity 调用 initEventAndData 之前创建并绑定 Presenter，销毁时解绑
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity {

    protected P mPresenter;

    /**
     * 初始化mPresenter
     */
    protected abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that mPresenter is ready when BaseActivity calls
        // initEventAndData; a null return leaves the activity without a presenter.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // For a BasePresenter this clears the weak reference, so later callbacks see
            // isViewAttached as false.
            mPresenter.detachView();
        }
    }
}
