/*
 * Hosts EvaluationScoreFragment in the shared single-container layout. initEventAndData adds it
 * only when the fragment manager has nothing in R.id.fragment_content, so a restored instance does
 * not get a second copy stacked on top. It creates no presenter and leaves every view callback
 * empty, so all loading happens inside the fragment.
 */
package com.obravik.home_module.ui.their.view;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.fragment.EvaluationScoreFragment;

@Route(path = "/home/evaluationScoreActivity")
public class EvaluationScoreActivity extends BaseMvpActivity<IPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.common_ac_fragment;
    }

    @Override
    public View getStatusBarView() {
        // The fragment container, rather than a toolbar, is returned to the base class as the
        // status bar view.
        return findViewById(R.id.fragment_content);
    }

    @Override
    public void initEventAndData() {
        // The fragment is added only when the container does not already hold a restored instance.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null) {
            return;
        }
        EvaluationScoreFragment fragment = new EvaluationScoreFragment();
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fragment_content);
    }

    @Override
    public IPresenter initPresenter() {
        return null;
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String url) {

    }

    @Override
    public void showError(String error) {

    }
}
