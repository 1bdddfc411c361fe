/*
 * Shows a single application-form fragment for the order id passed under "ordId". The toolbar save
 * button calls the fragment's save, and activity results are forwarded to it. The activity has no
 * presenter, and its view callbacks do nothing.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintenanceApplyFragment;

@Route(path = "/home/maintenanceApplyActivity")
public class MaintenanceApplyActivity extends BaseMvpActivity<IPresenter> {
    private MaintenanceApplyFragment maintenanceApplyFragment;
    @Override
    public IPresenter initPresenter() {
        // No presenter; the fragment carries the screen's logic.
        return null;
    }

    /**
     * Stays null when the Intent has no "ordId" extra.
     */
    @Autowired(name = "ordId")
    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_maintenance_apply;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Must precede the next line, since getInstance reads id, which is only filled by this
        // injection.
        ARouter.getInstance().inject(this);
        maintenanceApplyFragment = MaintenanceApplyFragment.getInstance(id);
        FragmentUtils.add(getSupportFragmentManager(), maintenanceApplyFragment, R.id.contentFrameLayout);
        // NoDoubleClickListener filters rapid repeat taps so save is not triggered twice.
        findViewById(R.id.tv_save).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                maintenanceApplyFragment.save();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the fragment whatever the requestCode, then passed to the
        // superclass.
        if(maintenanceApplyFragment!=null) {
            maintenanceApplyFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String method) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void isStart() {

    }
}
