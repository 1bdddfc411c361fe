/*
 * Screen registered with ARouter under "/home/mySalaryActivity" that inflates its layout, receives
 * a "code" extra and creates a MySalaryPresenter, while leaving every view callback of the
 * contract empty.
 */
package com.obravik.home_module.ui.mysalary.view;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.mysalary.presenter.IMySalaryContract;
import com.obravik.home_module.ui.mysalary.presenter.MySalaryPresenter;

@Route(path = "/home/mySalaryActivity")
public class MySalaryActivity extends BaseMvpActivity<IMySalaryContract.Presenter> implements IMySalaryContract.View {
    /**
     * Filled by ARouter from the extra named "code"; it stays null until inject runs in
     * initEventAndData.
     */
    @Autowired(name = "code")
    public String code;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_my_salary;
    }

    @Override
    public void initEventAndData() {
        // Must run before code is read, since this injection is what fills the Autowired field.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void showResult(Object obj) {
    }

    @Override
    public void showResult(Object obj, String tag) {
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public IMySalaryContract.Presenter initPresenter() {
        return new MySalaryPresenter();
    }

    @Override
    public View getStatusBarView() {
        return null;
    }
}
