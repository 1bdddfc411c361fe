/*
 * Provides the work-order detail screen. The base activity inflates home_ac_order_manager_info and
 * uses auto_toolbar as its status-bar view. initPresenter returns null, so no presenter is
 * created, and each contract callback has an empty body.
 */
package com.obravik.home_module.ui.ordermanager.view;

import android.view.View;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.ordermanager.presenter.IOrderManagerContract;

public class OrderManagerInfoActivity extends BaseMvpActivity<IOrderManagerContract.Presenter> implements IOrderManagerContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_order_manager_info;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IOrderManagerContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showResult(Object response) {

    }

    @Override
    public void showResult(Object object, String tag) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String message) {

    }
}
