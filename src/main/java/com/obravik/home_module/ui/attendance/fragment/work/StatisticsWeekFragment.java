/*
 * Shows a week-level attendance statistics screen by supplying its layout resource and an
 * AttendancePresenter to BaseFragment. Every view callback and hook here is empty, so presenter
 * results, errors and widget clicks leave the screen unchanged.
 */
package com.obravik.home_module.ui.attendance.fragment.work;

import android.os.Bundle;
import android.view.View;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;

public class StatisticsWeekFragment extends BaseFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * Returns a new fragment on each call with no arguments Bundle, so no week range is passed in.
     */
    public static StatisticsWeekFragment getInstance() {
        return new StatisticsWeekFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_overtime_statistics_week;
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        // A new AttendancePresenter is built from getContext() each time, not shared with the day
        // or month fragments' presenters.
        return new AttendancePresenter(getContext());
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError(String msg, String type) {
    }

    @Override
    public void showResult(Object result, String type) {
    }

    @Override
    public void showResult(Object result) {
    }
}
