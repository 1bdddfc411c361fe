/*
 * Shows a report-detail screen in the daily module. It inflates its own layout and sets up a
 * DailyPresenter as its presenter. The view callbacks, the scroll listener and the presenter
 * result hooks take no action.
 */
package com.obravik.message_module.ui.daily.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.utils.ObservableScrollView;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.daily.presenter.DailyPresenter;
import com.obravik.message_module.ui.daily.presenter.IDailyContract;

/**
 * 描述: 报表详情
 */

public class ReportDetailFragments extends BaseFragment<IDailyContract.Presenter>
        implements IDailyContract.View, ObservableScrollView.ScrollViewListener {

    /**
     * Attaches an empty argument bundle, so getArguments() returns a non-null, empty bundle rather
     * than null.
     */
    public static ReportDetailFragments newInstance() {
        Bundle bundle = new Bundle();
        ReportDetailFragments fragment = new ReportDetailFragments();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_report_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle saveInstanceState, View rootView) {
    }


    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {

    }


    @Override
    public void showResult(Object resultData) {

    }

    @Override
    public void showResult(Object resultData, String other) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public IDailyContract.Presenter initPresenter() {
        // Each call builds a fresh DailyPresenter, typed as the daily contract's presenter to
        // match the IDailyContract.View this fragment implements.
        return new DailyPresenter();
    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy) {

    }
}
