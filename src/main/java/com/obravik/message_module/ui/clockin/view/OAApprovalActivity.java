/*
 * Shows a single ClockInApproveFragment inside the shared single-container layout. It has no
 * presenter, and its view callbacks are empty, so all of the screen's behaviour lives in the
 * fragment.
 */
package com.obravik.message_module.ui.clockin.view;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInApproveFragment;

/**
 * OA审批
 */
public class OAApprovalActivity extends BaseMvpActivity<IPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.common_ac_fragment;
    }

    @Override
    public void initEventAndData() {
        ClockInApproveFragment f1 = new ClockInApproveFragment();
        // Places the fragment in the fragment_content container, the same view that
        // getStatusBarView returns.
        FragmentUtils.add(getSupportFragmentManager(), f1, R.id.fragment_content);


    }



    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String requestType) {

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.fragment_content);
    }
}
