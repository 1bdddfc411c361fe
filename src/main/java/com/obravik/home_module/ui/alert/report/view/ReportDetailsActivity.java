/*
 * Report detail screen whose only work is titling its toolbar from the int extra
 * "requestReportType": 0 gives the daily-report title and any other value gives the monthly one.
 * Its view callbacks have empty bodies and initPresenter returns null.
 */
package com.obravik.home_module.ui.alert.report.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.report.presenter.IReportContract;

public class ReportDetailsActivity extends BaseMvpActivity<IReportContract.Presenter> implements IReportContract.View{
    AutoToolbar autoToolbar;
    /**
     * Stays 0 when the intent has no extras, which picks the daily title.
     */
    private int requestReportType=0;

    @Override
    public int getLayoutId() {
        return R.layout.ac_report_details;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initView();
    }

    private void initView() {
        autoToolbar=findViewById(R.id.auto_toolbar);

        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent.
                requestReportType = bundle.getInt("requestReportType");
            }
        }
        autoToolbar.setTitle(requestReportType==0?"运营日报":"运营月报");

    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String method) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IReportContract.Presenter initPresenter() {
        return null;
    }
}
